/*
 * Emits the navigation event for the chosen checklist type on the view model's navigation flow.
 * Checklist progress is recorded first, but only once the explainer or muscle-finding content has
 * been seen, and always for exercises.
 */
package com.fensanix.kegel.screens.storychecklist

import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

internal suspend fun StoryChecklistViewModel.handleStoriesNavigation(type: ChecklistType) {
    when (type) {
        ChecklistType.KEGEL_TRAINING -> {
            // Until the extended explainer has been shown, the ready dialog is requested and
            // progress is not recorded.
            if (!isExtendedExplainerShown) {
                _storiesNavigationState.emit(
                    StoryChecklistViewModel.StoryChecklistNavigation.KegelTraining(
                        showReadyDialog = true
                    )
                )
            } else {
                updateChecklistProgress(type)
                _storiesNavigationState.emit(
                    StoryChecklistViewModel.StoryChecklistNavigation.KegelTraining(
                        showReadyDialog = false
                    )
                )
            }
        }
        // Sales emits nothing and records no progress.
        ChecklistType.SALES -> Unit
        ChecklistType.PF_MUSCLES -> {
            // The current explanation state is passed along only while the muscle steps have not
            // all been shown.
            if (!isAllFindMusclesShown) {
                _storiesNavigationState.emit(
                    StoryChecklistViewModel.StoryChecklistNavigation.PFMuscles(
                        isAllFindMusclesShown = false,
                        explanationState = _musclesExplanationState.value
                    )
                )
            } else {
                updateChecklistProgress(type)
                _storiesNavigationState.emit(
                    StoryChecklistViewModel.StoryChecklistNavigation.PFMuscles(
                        isAllFindMusclesShown = true
                    )
                )
            }
        }
        ChecklistType.KEGEL_EXERCISES -> {
            updateChecklistProgress(type)
            _storiesNavigationState.emit(
                StoryChecklistViewModel.StoryChecklistNavigation.KegelExercises
            )
        }
        // Billing also emits nothing and leaves progress untouched.
        ChecklistType.THIRTY_DAYS_BILLING -> Unit
    }
}
