/*
 * Holds the FAQ screen state in a StateFlow. It fills that state once, at construction, from the
 * use case through the mapper functions, and afterwards only toggles expandable items when they
 * are clicked. The screen-shown analytics event is sent only when the screen calls
 * onScreenCreated.
 */
package com.fensanix.kegel.stretching.faq.presentation

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.stretching.faq.analytics.StretchingFaqAnalyticsSender
import com.fensanix.kegel.stretching.faq.domain.usecase.GetStretchingFaqDataUseCase
import com.fensanix.kegel.stretching.faq.presentation.mapper.toExpandableTextItem
import com.fensanix.kegel.stretching.faq.presentation.mapper.toImageItem
import com.fensanix.kegel.stretching.faq.presentation.mapper.toVideoItem
import com.fensanix.kegel.stretching.faq.presentation.model.StretchingFaqViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class FaqStretchingViewModel(
    private val getStretchingFaqDataUseCase: GetStretchingFaqDataUseCase,
    private val analyticsSender: StretchingFaqAnalyticsSender,
) : BaseViewModel() {

    /**
     * Declared before the init block so that it already exists when loadFaqData writes to it
     * during construction.
     */
    private val _viewState = MutableStateFlow(StretchingFaqViewState.init())
    val viewState: StateFlow<StretchingFaqViewState>
        get() = _viewState.asStateFlow()

    init {
        loadFaqData()
    }

    private fun loadFaqData() {
        val data = getStretchingFaqDataUseCase()

        // The fetch is synchronous, so by the time any caller can read viewState it already holds
        // the mapped data rather than the initial values.
        _viewState.update { it.copy(
            videoItem = data.toVideoItem(),
            imageItem = data.toImageItem(),
            items = data.toExpandableTextItem(),
        ) }
    }

    /**
     * Flips only the item at position and leaves the others as they are, so several items can be
     * open at once. For example, with three items, position 1 toggles the second one, and any
     * position outside 0..2 changes nothing.
     */
    fun onExpandableItemClick(position: Int) {
        _viewState.update { it.copy(
            items = it.items.mapIndexed { i, item ->
                if (i == position) item.copy(isExpanded = !item.isExpanded) else item
            }
        ) }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }
}
