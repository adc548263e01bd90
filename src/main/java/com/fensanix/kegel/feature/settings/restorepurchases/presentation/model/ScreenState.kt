/*
 * Four screen modes; ViewState.initial starts at Main.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.presentation.model

internal enum class ScreenState {
    Main,
    NoWiFi,
    Error,
    Finish,
}
