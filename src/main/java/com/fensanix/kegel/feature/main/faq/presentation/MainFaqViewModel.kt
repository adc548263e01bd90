/*
 * Holds the FAQ screen's list state and sends one-shot events when a question item is opened. On
 * creation it starts two coroutines. One loads the FAQ data, maps it and passes the mapped list as
 * the first property of a copied state. The other only starts the checklist video fetch and drops
 * its result. A click flips the expanded flag in a copied item list, and only an opening click
 * then emits an event chosen by position.
 */
package com.fensanix.kegel.feature.main.faq.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.feature.main.faq.domain.usecase.GetMainFaqDataUseCase
import com.fensanix.kegel.feature.main.faq.presentation.mapper.toUIItem
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqEvent
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqUI
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val FIRST_ITEM_POSITION = 0

class MainFaqViewModel(
    private val getMainFaqDataUseCase: GetMainFaqDataUseCase,
    private val fetchChecklistVideosUseCase: FetchChecklistVideosUseCase
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(MainFaqViewState.init())
    val viewState: StateFlow<MainFaqViewState>
        get() = _viewState.asStateFlow()

    /**
     * With one extra slot, tryEmit can hand off an event while a collector is still busy with the
     * previous one. Events emitted while nobody collects are lost.
     */
    private val _mainFaqEvent = MutableSharedFlow<MainFaqEvent>(extraBufferCapacity = 1)
    val mainFaqEvent: SharedFlow<MainFaqEvent>
        get() = _mainFaqEvent.asSharedFlow()

    init {
        subscribeFaqData()
        loadChecklistVideoData()
    }

    private fun subscribeFaqData() {
        viewModelScope.launch {
            val data = getMainFaqDataUseCase.invoke()
            _viewState.update { currentState ->
                currentState.copy(
                    data.toUIItem()
                )
            }
        }
    }

    private fun loadChecklistVideoData() {
        viewModelScope.launch {
            fetchChecklistVideosUseCase.invoke()
        }
    }

    fun onExpandableItemClick(position: Int) {
        // True when the clicked item goes from collapsed to expanded
        var isCollapsed = false
        // If the position is out of range or points at an image item, the list comes back
        // unchanged, isCollapsed stays false and no event is sent.
        val list = _viewState.value.items.mapIndexed { index, item ->
            if (index == position && item is MainFaqUI.ExpandableTextItem) {
                isCollapsed = !item.isExpanded
                // Example: for items [image, question (closed)] and position 1, the question
                // opens, isCollapsed becomes true and PreScrollToPosition(1) follows.
                item.copy(isExpanded = !item.isExpanded)
            } else {
                item
            }
        }
        _viewState.update { currentState ->
            currentState.copy(items = list)
        }
        emitMainFaqEvent(position, isCollapsed)
    }

    private fun emitMainFaqEvent(position: Int, isCollapsed: Boolean) {
        // Closing an item emits nothing.
        if (!isCollapsed) return
        // Index 0 gets its own event, so the first item is handled differently from scrolling to a
        // later one.
        val event = if (position == FIRST_ITEM_POSITION) {
            MainFaqEvent.ShowFirstItemFully(position)
        } else {
            MainFaqEvent.PreScrollToPosition(position)
        }
        // The Boolean result is ignored, so an event that finds the buffer full is dropped.
        _mainFaqEvent.tryEmit(event)
    }
}
