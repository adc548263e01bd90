/*
 * Sealed set of paywall navigation events in which every variant carries only the close-handling
 * flag, so a receiver picks the paywall from the variant's type.
 */
package com.fensanix.kegel.feature.signin.nosubscription.presenter.model

/**
 * The paywall to open next; isHandlingClose tells the paywall that this screen handles its close.
 */
sealed class NavigationEvent {
    /**
     * Declared abstract so the flag can be read from any event without matching its variant.
     */
    abstract val isHandlingClose: Boolean

    data class Billing(override val isHandlingClose: Boolean) : NavigationEvent()
    data class NonCloseBilling(override val isHandlingClose: Boolean) : NavigationEvent()
    data class NonCloseDarkBilling(override val isHandlingClose: Boolean) : NavigationEvent()
    data class NonCloseHybridDarkBilling(override val isHandlingClose: Boolean) : NavigationEvent()
}
