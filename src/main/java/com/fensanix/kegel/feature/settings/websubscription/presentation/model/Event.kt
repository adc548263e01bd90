/*
 * One-shot signals from the view model to the screen. Only closing exists.
 */
package com.fensanix.kegel.feature.settings.websubscription.presentation.model

enum class Event {
    CloseScreen,
}
