/*
 * Reports to analytics that the no-subscription screen was shown.
 */
package com.fensanix.kegel.feature.signin.nosubscription.analytics

interface SignInNoSubscriptionAnalyticsSender {
  fun noSubscriptionShown()
}
