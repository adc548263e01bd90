/*
 * Logs the sign-in-failed-shown analytics event without blocking the caller. Each call starts a
 * coroutine in the injected app scope on the IO dispatcher. That coroutine looks up the profile
 * email and passes the event to the analytics logger.
 */
package com.fensanix.kegel.feature.signin.failed.analytics

import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.SignInFailedShownEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInFailedAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val getProfileEmailUseCase: GetProfileEmailUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : SignInFailedAnalyticsSender {

    override fun signInFailedShown(failureName: String, failureReason: String) {
        appScope.launch(dispatcherProvider.io) {
            // When the use case returns a null email, the event is logged with an empty string
            // instead.
            analyticsLogger.log(
                SignInFailedShownEvent(
                    email = getProfileEmailUseCase() ?: "",
                    reason = failureReason,
                    failureName = failureName,
                ),
            )
        }
    }
}
