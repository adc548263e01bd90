/*
 * Closed set of five screen events: three dialog requests, an auth flow start that carries its
 * AuthType, and a Google sign-up launch.
 */
package com.fensanix.kegel.feature.signup.choose.presentation.model

import com.fensanix.kegel.feature.signin.common.model.AuthType

sealed class Event {
    data object ShowGeneralErrorDialog : Event()
    data object ShowNoInternetConnectionDialog : Event()
    data object ShowPlayServicesIsNotAvailableDialog : Event()
    data class StartAuthFlow(val authType: AuthType) : Event()
    data object LaunchSignUpWithGoogleFlow : Event()
}
