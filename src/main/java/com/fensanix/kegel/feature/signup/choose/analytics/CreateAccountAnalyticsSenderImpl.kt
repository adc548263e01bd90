/*
 * Sends the create-account screen's analytics events to the AnalyticsLogger. The screen-shown
 * event is logged directly on the caller's thread. The two Google events are logged from
 * coroutines launched in the injected app scope on the IO dispatcher, so these calls return before
 * the event is logged.
 */
package com.fensanix.kegel.feature.signup.choose.analytics

import com.fensanix.kegel.feature.signin.common.analytics.mapper.mapToAnalyticsErrorData
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.CreateAccountScreenShown
import com.fensanix.kegel.framework.managers.analytics.CreateAccountWithGoogleError
import com.fensanix.kegel.framework.managers.analytics.CreateAccountWithGoogleSuccess
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateAccountAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val networkUtil: NetworkUtil,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : CreateAccountAnalyticsSender {
    override fun sendScreenShownEvent() {
        analyticsLogger.log(CreateAccountScreenShown)
    }

    override fun sendCreateAccountWithGoogleSuccessEvent(email: String) {
        // Runs in the app scope rather than a caller's scope, so the logging is not cancelled when
        // the calling screen goes away.
        appScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(CreateAccountWithGoogleSuccess(email = email))
        }
    }

    override fun sendCreateAccountWithGoogleErrorEvent(error: GoogleLoginError) {
        appScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(
                CreateAccountWithGoogleError(
                    isInternetConnectionAvailable = networkUtil.isNetworkAvailable(),
                    errorData = error.mapToAnalyticsErrorData()
                )
            )
        }
    }
}
