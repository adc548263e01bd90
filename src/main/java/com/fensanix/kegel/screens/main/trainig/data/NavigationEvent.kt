/*
 * Defines the closed set of navigation events: opening an exercise tutorial, the exercise list,
 * three tracker steps, or one of three billing targets.
 */
package com.fensanix.kegel.screens.main.trainig.data

sealed class NavigationEvent {
    /**
     * The only event carrying a value, the Int exerciseNameId.
     */
    data class OpenExerciseTutorial(
        val exerciseNameId: Int
    ) : NavigationEvent()
    data object OpenAllExercises : NavigationEvent()
    data object OpenTrackerBeforeYouStart : NavigationEvent()
    data object OpenTrackerStartMeasurement : NavigationEvent()
    data object OpenTrackerAreYouReady : NavigationEvent()
    data object BillingExercise : NavigationEvent()
    data object BillingWorkout : NavigationEvent()
    data object BillingTracker : NavigationEvent()
}
