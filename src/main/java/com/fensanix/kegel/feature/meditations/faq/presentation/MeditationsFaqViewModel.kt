/*
 * Holds the meditation FAQ screen state in a StateFlow and changes it only through atomic update
 * calls. Construction fetches the FAQ data synchronously and fills in the video URI and the item
 * list, all items collapsed. After that, each click toggles the expansion of a single item. The
 * screen-shown analytics event is sent only when the screen reports that it was created.
 */
package com.fensanix.kegel.feature.meditations.faq.presentation

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.meditations.faq.analytics.MeditationsFaqAnalyticsSender
import com.fensanix.kegel.feature.meditations.faq.domain.usecase.GetMeditationFaqDataUseCase
import com.fensanix.kegel.feature.meditations.faq.presentation.mapper.toExpandableTextItem
import com.fensanix.kegel.feature.meditations.faq.presentation.model.MeditationFaqViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MeditationsFaqViewModel(
    private val getMeditationFaqDataUseCase: GetMeditationFaqDataUseCase,
    private val analyticsSender: MeditationsFaqAnalyticsSender
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(MeditationFaqViewState.init())
    val viewState: StateFlow<MeditationFaqViewState>
        get() = _viewState.asStateFlow()

    init {
        // This runs during construction, so the first value any observer collects already holds
        // the loaded data instead of the empty init state.
        loadFaqData()
    }

    private fun loadFaqData() {
        getMeditationFaqDataUseCase().let { data ->
            _viewState.update { state ->
                state.copy(videoUri = data.videoUri, items = data.toExpandableTextItem())
            }
        }
    }

    /**
     * A position outside 0 until items.size matches no index, so the list comes back unchanged.
     * For example, position 2 in a three-item list flips only the third item.
     */
    fun onExpandableItemClick(itemPosition: Int) {
        _viewState.update { state ->
            // Toggle only the clicked item, keep the rest as they are
            val updatedFaqList = state.items.mapIndexed { index, item ->
                if (index == itemPosition) {
                    item.copy(isExpanded = !item.isExpanded)
                } else {
                    item
                }
            }
            state.copy(items = updatedFaqList)
        }
    }

    fun onScreenCreated() {
        analyticsSender.sendScreenShownEvent()
    }
}
