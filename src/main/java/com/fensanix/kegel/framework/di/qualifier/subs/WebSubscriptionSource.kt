/*
 * An enum with no properties or methods, so each constant carries only its name and ordinal.
 * Renaming or reordering entries changes those values.
 */
package com.fensanix.kegel.framework.di.qualifier.subs

enum class WebSubscriptionSource {
    OnboardingViewModel,
    BaseBillingViewModel,
    BillingViewModel,
    DarkBillingViewModel,
    ChooseGiftViewModel,
    GiftBillingViewModel,
    GiftSchemaBillingViewModel,
    HybridDarkBillingViewModel,
    LoginWithViewModel,
    CheckEmailViewModel,
    EnterEmailViewModel,
    AppLaunch,
    ProfileSettings,
    RestorePurchases
}
