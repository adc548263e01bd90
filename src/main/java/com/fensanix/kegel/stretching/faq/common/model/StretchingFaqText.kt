/*
 * Pairs two integer identifiers for an FAQ entry's title and description.
 */
package com.fensanix.kegel.stretching.faq.common.model

data class StretchingFaqText(
    val titleId: Int,
    val descriptionId: Int,
)
