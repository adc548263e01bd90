/*
 * Navigation targets the meditation main screen can emit, with Meditation carrying the target id.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

sealed class NavigationEvent {
    data class Meditation(val meditationId: Int) : NavigationEvent()
    data object Billing : NavigationEvent()
    data object HowItWorks : NavigationEvent()
}
