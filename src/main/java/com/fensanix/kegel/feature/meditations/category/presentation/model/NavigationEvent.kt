/*
 * Navigation events the meditation category screen's view model emits: open a meditation by id, or
 * open billing.
 */
package com.fensanix.kegel.feature.meditations.category.presentation.model

sealed class NavigationEvent {
    data class Meditation(val meditationId: Int) : NavigationEvent()
    data object Billing : NavigationEvent()
}
