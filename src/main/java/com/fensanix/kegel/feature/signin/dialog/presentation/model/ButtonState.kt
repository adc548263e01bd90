/*
 * Two-state button model; isLoading is true only for LOADING.
 */
package com.fensanix.kegel.feature.signin.dialog.presentation.model

enum class ButtonState {
    LOADING, ENABLED;

    val isLoading: Boolean
        get() = this == LOADING
}
