/*
 * Pairs two Int ids, titleId and descriptionId, for one FAQ text entry.
 */
package com.fensanix.kegel.feature.meditations.faq.common.model

data class MeditationFaqText(
    val titleId: Int,
    val descriptionId: Int,
)
