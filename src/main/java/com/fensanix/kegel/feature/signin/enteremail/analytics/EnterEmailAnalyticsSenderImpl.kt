/*
 * Turns each sender call into one event object and passes it to AnalyticsLogger, forwarding the
 * entered email and reason unchanged.
 */
package com.fensanix.kegel.feature.signin.enteremail.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.EmailErrorEvent
import com.fensanix.kegel.framework.managers.analytics.EnterEmailShownEvent
import com.fensanix.kegel.framework.managers.analytics.LoggedInEvent

class EnterEmailAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : EnterEmailAnalyticsSender {

    override fun enterEmailShown(email: String?) {
        analyticsLogger.log(
            EnterEmailShownEvent(wasEmailPreEntered = !email.isNullOrBlank())
        )
    }

    override fun emailError(enteredEmail: String, reason: String) {
        analyticsLogger.log(
            EmailErrorEvent(
                enteredEmail = enteredEmail,
                reason = reason
            )
        )
    }

    override fun loggedIn(enteredEmail: String) {
        analyticsLogger.log(
            LoggedInEvent(
                enteredEmail = enteredEmail
            )
        )
    }
}
