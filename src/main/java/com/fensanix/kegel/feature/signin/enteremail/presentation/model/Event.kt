/*
 * One-shot navigation commands sent by the view model; the failure event carries the failed step's
 * source plus analytics name and reason strings.
 */
package com.fensanix.kegel.feature.signin.enteremail.presentation.model

import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource

sealed class Event {
    data object CloseScreen : Event()
    data object OpenNoSubscriptionScreen : Event()
    data object OpenSignInCongratsScreen : Event()
    data object OpenSignUpCongratsScreen : Event()
    data class OpenSignInFailedScreen(
        val source: AuthFailedSource,
        val failureName: String,
        val failureReason: String
    ) : Event()
}
