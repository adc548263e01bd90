/*
 * Sealed one-off FAQ scrolling events, each carrying the target item position.
 */
package com.fensanix.kegel.feature.main.faq.presentation.model

sealed class MainFaqEvent {

    data class PreScrollToPosition(val position: Int) : MainFaqEvent()
    data class ShowFirstItemFully(val position: Int) : MainFaqEvent()
}
