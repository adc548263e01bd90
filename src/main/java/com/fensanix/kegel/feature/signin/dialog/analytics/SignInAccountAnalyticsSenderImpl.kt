/*
 * Reports sign-in dialog analytics through an AnalyticsLogger. The screen-shown event is logged at
 * once on the calling thread. The Google success and error events are launched as fire-and-forget
 * coroutines on the injected scope with the IO dispatcher, so callers never wait on logging.
 */
package com.fensanix.kegel.feature.signin.dialog.analytics

import com.fensanix.kegel.feature.signin.common.analytics.mapper.mapToAnalyticsErrorData
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.SignInPopupShown
import com.fensanix.kegel.framework.managers.analytics.SignInWithGoogleError
import com.fensanix.kegel.framework.managers.analytics.SignInWithGoogleSuccess
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInAccountAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val networkUtil: NetworkUtil,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : SignInAccountAnalyticsSender {

    override fun sendScreenShownEvent() {
        analyticsLogger.log(SignInPopupShown)
    }

    override fun sendSignInWithGoogleSuccessEvent(email: String) {
        // The method returns as soon as the coroutine is launched, and the email is logged
        // afterwards on the IO dispatcher.
        appScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(SignInWithGoogleSuccess(email = email))
        }
    }

    override fun sendSignInWithGoogleErrorEvent(error: GoogleLoginError) {
        appScope.launch(dispatcherProvider.io) {
            // The error is mapped to analytics data inside the coroutine, so the mapping also runs
            // off the caller's thread.
            val analyticsErrorData = error.mapToAnalyticsErrorData()
            analyticsLogger.log(
                SignInWithGoogleError(
                    isInternetConnectionAvailable = networkUtil.isNetworkAvailable(),
                    errorData = analyticsErrorData,
                ),
            )
        }
    }
}
