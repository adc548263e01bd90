/*
 * Translates each web subscription source into its analytics counterpart and turns a Long expiry
 * into a timestamp string for analytics. The expiry is converted with secondsToMillis, read as
 * epoch milliseconds and printed through Instant in ISO-8601 form.
 */
package com.fensanix.kegel.framework.mappers.analytics

import com.fensanix.kegel.extensions.secondsToMillis
import com.fensanix.kegel.framework.di.qualifier.subs.WebSubscriptionSource
import com.fensanix.kegel.framework.managers.analytics.constants.WebSubscription
import java.time.Instant

/**
 * The when is an expression with no else branch, so a source without a branch here stops
 * compilation instead of failing at runtime.
 */
fun WebSubscriptionSource.mapToAnalyticsSource(): WebSubscription.Source {
    return when (this) {
        WebSubscriptionSource.AppLaunch -> {
            WebSubscription.Source.AppLaunch
        }
        // Onboarding is reported as Deeplink, not under a name of its own.
        WebSubscriptionSource.OnboardingViewModel -> {
            WebSubscription.Source.Deeplink
        }
        WebSubscriptionSource.BaseBillingViewModel -> {
            WebSubscription.Source.BaseBilling
        }
        WebSubscriptionSource.BillingViewModel -> {
            WebSubscription.Source.Billing
        }
        WebSubscriptionSource.DarkBillingViewModel -> {
            WebSubscription.Source.DarkBilling
        }
        WebSubscriptionSource.ChooseGiftViewModel -> {
            WebSubscription.Source.ChooseGift
        }
        WebSubscriptionSource.GiftBillingViewModel -> {
            WebSubscription.Source.GiftBilling
        }
        WebSubscriptionSource.GiftSchemaBillingViewModel -> {
            WebSubscription.Source.GiftSchemaBilling
        }
        WebSubscriptionSource.HybridDarkBillingViewModel -> {
            WebSubscription.Source.HybridDarkBilling
        }
        // Reported as LoginWithDialog rather than under the view-model name.
        WebSubscriptionSource.LoginWithViewModel -> {
            WebSubscription.Source.LoginWithDialog
        }
        WebSubscriptionSource.CheckEmailViewModel -> {
            WebSubscription.Source.CheckEmail
        }
        WebSubscriptionSource.EnterEmailViewModel -> {
            WebSubscription.Source.EnterEmail
        }
        WebSubscriptionSource.ProfileSettings -> {
            WebSubscription.Source.ProfileSettings
        }
        WebSubscriptionSource.RestorePurchases -> {
            WebSubscription.Source.RestorePurchases
        }
    }
}

/**
 * Instant.toString prints UTC ISO-8601; for example, epoch millisecond 0 prints as
 * 1970-01-01T00:00:00Z.
 */
fun Long.mapToExpiredAtString(): String = Instant.ofEpochMilli(secondsToMillis()).toString()
