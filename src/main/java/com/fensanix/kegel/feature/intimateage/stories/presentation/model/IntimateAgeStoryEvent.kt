/*
 * Defines the four navigation outcomes a story view model can request.
 */
package com.fensanix.kegel.feature.intimateage.stories.presentation.model

enum class IntimateAgeStoryEvent {
    OpenQuiz,
    Close,
    ReturnToEntryScreen,
    ReturnToMain
}
