/*
 * A sealed set of three events; only the email event carries data, a user id.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.presentation.model

internal sealed class Event {
    data class OpenEmail(val userId: String) : Event()
    data object ShowEverythingIsUpToDate : Event()
    data object CloseScreen : Event()
}
