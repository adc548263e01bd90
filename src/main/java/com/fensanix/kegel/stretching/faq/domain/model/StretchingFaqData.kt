/*
 * Groups the stretching FAQ content: a video URI, two fixed text entries and a list of further
 * entries.
 */
package com.fensanix.kegel.stretching.faq.domain.model

import com.fensanix.kegel.stretching.faq.common.model.StretchingFaqText

data class StretchingFaqData(
    val videoUri: String,
    val whatIsStretchingText: StretchingFaqText,
    val howToDoStretchingText: StretchingFaqText,
    val simpleTextList: List<StretchingFaqText>,
)
