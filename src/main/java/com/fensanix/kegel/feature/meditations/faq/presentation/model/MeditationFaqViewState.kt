/*
 * Immutable FAQ screen state; init() supplies an empty URI and no items as the starting value
 * before any data loads.
 */
package com.fensanix.kegel.feature.meditations.faq.presentation.model

data class MeditationFaqViewState(
    val videoUri: String,
    val items: List<ExpandableTextItem>
) {
    companion object {
        fun init() = MeditationFaqViewState(
            videoUri = "",
            items = emptyList()
        )
    }
}
