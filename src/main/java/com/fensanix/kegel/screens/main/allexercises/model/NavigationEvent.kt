/*
 * Navigation events: open the tutorial for exerciseNameId, or go to billing.
 */
package com.fensanix.kegel.screens.main.allexercises.model

sealed class NavigationEvent {
    data class OpenExerciseTutorial(val exerciseNameId: Int) : NavigationEvent()
    data object Billing : NavigationEvent()
}
