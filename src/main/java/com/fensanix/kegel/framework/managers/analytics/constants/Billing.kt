/*
 * Collects billing-related strings: paywall event names, paywall placement labels, and two user
 * property names.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object Billing {
    const val PAYWALL_SHOWN = "Paywall Shown"
    const val PAYWALL_SETTING_BUTTON = "settings button paywall"
    const val PAYWALL_CHECKLIST = "checklist paywall"
    const val PAYWALL_ONBOARDING = "onboarding paywall"
    const val PAYWALL_PROFILE_BUNNER = "profile banner paywall"
    const val PAYWALL_SESSION_START = "session start paywall"
    const val PAYWALL_SIGN_IN_GET_SUBSCRIPTION_BUTTON = "sign in get subscription paywall"
    const val PAYWALL_VIBRO_TRAINING = "vibro training paywall"
    const val PAYWALL_VIBRO_TRAINING_BUNNER = "vibro training banner paywall"
    const val PAYWALL_ALL_EXERCISES = "all exercises"
    const val SUBSCRIBE = "Subscribe"
    const val STRETCHING_PAYWALL = "Stretching Paywall"
    const val FITNESS_PAYWALL = "Fitness Paywall"
    /**
     * MEDITATIONS_PAYWALL and PAYWALL_SEXOLOGY have the same text as the Addons names
     * "Meditations" and "Sexology", so a receiver sees identical strings for both.
     */
    const val MEDITATIONS_PAYWALL = "Meditations"
    const val PROGRESS_TRACKER_PAYWALL = "Progress Tracker Paywall"
    const val INTIMATE_AGE_PAYWALL = "Intimate age"
    const val GIFT_PAYWALL_SHOWN = "Gift Paywall Shown"
    /**
     * Unlike the surrounding event and label strings, these two are user property names.
     */
    const val BILLING_TEST_USER_PROPERTY_NAME = "Test_1"
    const val ONBOARDING_BILLING_VERSION_PROPERTY_NAME = "Test_5"
    const val PAYWALL_SEXOLOGY = "Sexology"
}
