/*
 * Sends auto-login analytics by launching each log call on appScope and returning at once. Logging
 * therefore outlives the caller's own scope, for example a ViewModel that is cleared. Separate
 * launches give no ordering guarantee between events.
 */
package com.fensanix.kegel.feature.autologin.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.AutoSignInSuccessShownEvent
import com.fensanix.kegel.framework.managers.analytics.OnboardingStartedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AutologinSuccessAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val appScope: CoroutineScope,
) : AutologinSuccessAnalyticsSender {

    override fun sendSignInSuccessShownEvent(
        email: String,
        type: String
    ) {
        // This event carries the email and type as payload, so it is built inline rather than
        // passed through log().
        appScope.launch {
            analyticsLogger.log(
                eventWithData = AutoSignInSuccessShownEvent(
                    email = email,
                    type = type,
                )
            )
        }
    }

    override fun sendOnboardingStartedEvent() {
        log(data = OnboardingStartedEvent)
    }

    /**
     * Shared fire-and-forget path for events that need no per-call data, such as the
     * OnboardingStartedEvent object.
     */
    private fun log(data: AnalyticsData) {
        appScope.launch {
            analyticsLogger.log(
                eventWithData = data,
            )
        }
    }
}
