/*
 * Declares one analytics call for each agreement document shown: privacy policy, billing terms and
 * terms of use.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.analytics

public interface AgreementsAnalyticsSender {
  public fun sendPrivacyPolicyShownEvent()

  public fun sendBillingTermsShownEvent()

  public fun sendTermsOfUseShownEvent()
}
