/*
 * Immutable FAQ screen state holding the ordered rows; init() starts with none.
 */
package com.fensanix.kegel.feature.main.faq.presentation.model

data class MainFaqViewState(
    val items: List<MainFaqUI>
) {

    companion object {

        fun init(): MainFaqViewState = MainFaqViewState(emptyList())
    }
}
