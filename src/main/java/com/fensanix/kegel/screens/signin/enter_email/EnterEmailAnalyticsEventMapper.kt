/*
 * Maps the screen's error cases and the sign-in entry point to the analytics values the
 * enter-email events report.
 */
package com.fensanix.kegel.screens.signin.enter_email

import com.fensanix.kegel.framework.managers.analytics.constants.EnterEmail
import com.fensanix.kegel.screens.signin.SuccessSignAction

fun EnterEmailError.toErrorReason(): EnterEmail.ErrorReason {
    return when (this) {
        EnterEmailError.InvalidEmail -> EnterEmail.ErrorReason.Invalid
        EnterEmailError.NoEmail -> EnterEmail.ErrorReason.NotRegistered
    }
}

/**
 * ONBOARDING, MAIN, MAIN_AFTER_SESSION and PROFILE have their own source, and any other action is
 * reported as Onboarding.
 */
fun SuccessSignAction.toSource(): EnterEmail.Source {
    return when (this) {
        SuccessSignAction.ONBOARDING -> EnterEmail.Source.Onboarding
        SuccessSignAction.MAIN -> EnterEmail.Source.KegelTraining
        SuccessSignAction.MAIN_AFTER_SESSION -> EnterEmail.Source.AfterSession
        SuccessSignAction.PROFILE -> EnterEmail.Source.Profile
        else -> EnterEmail.Source.Onboarding
    }
}
