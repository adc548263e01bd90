/*
 * Every case is an argument-free data object, so a screen that needs extra data for the next step,
 * such as the star rate, reads it from its own state.
 */
package com.fensanix.kegel.screens.main.completedworkout.model

/**
 * The screen that follows a completed workout session.
 */
sealed class NavigationEvent {
    data object CompleteSessionCommentScreen : NavigationEvent()
    data object SignupScreen : NavigationEvent()
    data object RateDifficultyScreen : NavigationEvent()
    data object Reminders : NavigationEvent()
    data object VibroTrainingsScreen : NavigationEvent()
}
