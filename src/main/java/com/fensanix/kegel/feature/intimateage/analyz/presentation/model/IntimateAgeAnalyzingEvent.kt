/*
 * Navigation events for the analyzing screen: closing it or going to the main screen.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation.model

sealed class IntimateAgeAnalyzingEvent {
    object Close : IntimateAgeAnalyzingEvent()
    object NavigateToMainScreen : IntimateAgeAnalyzingEvent()
}
