/*
 * Logs a no-subscription-shown analytics event tagged with the profile email. The email lookup and
 * the logging run in a background coroutine, so the caller returns at once.
 */
package com.fensanix.kegel.feature.signin.nosubscription.analytics

import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.NoSubscriptionShownEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInNoSubscriptionAnalyticsSenderImpl(
  private val getProfileEmailUseCase: GetProfileEmailUseCase,
  private val analyticsLogger: AnalyticsLogger,
  private val appScope: CoroutineScope,
  private val dispatcherProvider: DispatcherProvider,
) : SignInNoSubscriptionAnalyticsSender {
  override fun noSubscriptionShown() {
    // This runs on the injected scope with the IO dispatcher, so noSubscriptionShown returns
    // before the event is logged and exceptions never reach its caller.
    appScope.launch(dispatcherProvider.io) {
      analyticsLogger.log(
        NoSubscriptionShownEvent(
          getProfileEmailUseCase() ?: ""
        )
      )
    }
    
  }
  
}
