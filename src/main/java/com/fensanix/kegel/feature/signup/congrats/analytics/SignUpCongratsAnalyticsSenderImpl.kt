/*
 * Sends the sign-up success analytics event, tagged with the profile email, which is looked up off
 * the caller's thread.
 */
package com.fensanix.kegel.feature.signup.congrats.analytics

import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.SignUpSuccessShownEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpCongratsAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val getProfileEmailUseCase: GetProfileEmailUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : SignUpCongratsAnalyticsSender {
    override fun signUpSuccessShown() {
        // Runs in the injected appScope on the io dispatcher, so signUpSuccessShown returns before
        // the email lookup and the logging finish.
        appScope.launch(dispatcherProvider.io) {
            // A null email becomes an empty string, so the event is still logged without an email.
            val event = SignUpSuccessShownEvent(getProfileEmailUseCase() ?: "")
            analyticsLogger.log(event)
        }
    }
}
