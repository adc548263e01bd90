/*
 * Holds FAQ screen content: a video URI plus an ordered list of text entries.
 */
package com.fensanix.kegel.feature.meditations.faq.domain.model

import com.fensanix.kegel.feature.meditations.faq.common.model.MeditationFaqText

data class MeditationFaqData(
    val videoUri: String,
    val simpleTextList: List<MeditationFaqText>,
)
