/*
 * Implements the agreement analytics by logging one fixed event object per document type through
 * the injected AnalyticsLogger. Each call logs exactly one event, and the class holds no state of
 * its own.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingTermsShownEvent
import com.fensanix.kegel.framework.managers.analytics.PrivacyPolicyShownEvent
import com.fensanix.kegel.framework.managers.analytics.TermsOfUseShownEvent

public class AgreementsAnalyticsSenderImpl(
  private val analyticsLogger: AnalyticsLogger
) : AgreementsAnalyticsSender {
  public override fun sendPrivacyPolicyShownEvent() {
    analyticsLogger.log(PrivacyPolicyShownEvent)
  }

  public override fun sendBillingTermsShownEvent() {
    analyticsLogger.log(BillingTermsShownEvent)
  }

  public override fun sendTermsOfUseShownEvent() {
    analyticsLogger.log(TermsOfUseShownEvent)
  }
}
