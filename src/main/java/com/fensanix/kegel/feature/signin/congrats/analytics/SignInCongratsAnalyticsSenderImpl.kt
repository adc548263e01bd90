/*
 * Logs the sign-in-success analytics event in the background, after reading the profile email,
 * with the sign-in type fixed to manual.
 */
package com.fensanix.kegel.feature.signin.congrats.analytics

import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.feature.signin.congrats.analytics.model.SignInTypeEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.SignInSuccessShownEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SignInCongratsAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val getProfileEmailUseCase: GetProfileEmailUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : SignInCongratsAnalyticsSender {

    override fun signInSuccessShown() {
        // Launching on the application scope lets the event be sent even if the screen closes
        // first, and the call returns before logging happens.
        appScope.launch(dispatcherProvider.io) {
            val email = getProfileEmailUseCase.invoke()
            // A null email is sent as an empty string rather than skipping the event.
            analyticsLogger.log(
                eventWithData = SignInSuccessShownEvent(
                    email = email.orEmpty(),
                    type = SignInTypeEvent.Manual.title,
                ),
            )
        }
    }
}
