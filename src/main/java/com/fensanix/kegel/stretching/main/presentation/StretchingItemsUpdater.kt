package com.fensanix.kegel.stretching.main.presentation

import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.main.presentation.mappers.mapToMainStretchingUIExercises
import com.fensanix.kegel.stretching.main.presentation.mappers.mapToMainStretchingUILaunch
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI

import kotlinx.coroutines.flow.update

/**
 * Updates _viewState with new list of stretching items UI.
 *
 * Builds: [HowItWorks?] + [launch item] + [exercises item] + [AutoSkipTutorial]
 */
internal fun MainStretchingViewModel.updateStretchingItems(
    showHowItWorks: Boolean,
    program: StretchingProgram,
    autoSkipTutorial: Boolean
) {
    val items = mutableListOf<MainStretchingUI>()

    // HowItWorks comes first only when shown; the other three items are always added.
    if (showHowItWorks) {
        items.add(MainStretchingUI.HowItWorks)
    }

    items.add(program.mapToMainStretchingUILaunch())
    items.add(program.mapToMainStretchingUIExercises())
    items.add(MainStretchingUI.AutoSkipTutorial(autoSkipTutorial))

    // The update lambda may rerun under contention, so it only copies; isPlayButtonVisible and items
    // are set together, so the flag always matches the list.
    _viewState.update { state ->
        state.copy(
            isPlayButtonVisible = !showHowItWorks,
            items = items
        )
    }
}
