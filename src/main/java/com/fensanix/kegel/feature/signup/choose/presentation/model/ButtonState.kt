package com.fensanix.kegel.feature.signup.choose.presentation.model

/**
 * Two-state button model; isLoading is true only for Loading.
 */
enum class ButtonState {
    Idle,
    Loading;

    val isLoading: Boolean get() = this == Loading
}
