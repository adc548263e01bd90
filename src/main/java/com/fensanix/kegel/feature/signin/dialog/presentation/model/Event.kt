/*
 * Sign-in dialog events: launch Google sign-in, start an auth flow for an AuthType, or show one of
 * three error dialogs.
 */
package com.fensanix.kegel.feature.signin.dialog.presentation.model

import com.fensanix.kegel.feature.signin.common.model.AuthType

sealed class Event {
    data object LaunchSignInWithGoogleFlow : Event()
    data class StartAuthFlow(val authType: AuthType) : Event()
    data object ShowGeneralErrorDialog : Event()
    data object ShowNoInternetConnectionDialog : Event()
    data object ShowPlayServicesIsNotAvailableDialog : Event()
}
