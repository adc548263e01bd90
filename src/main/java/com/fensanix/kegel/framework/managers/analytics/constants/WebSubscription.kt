/*
 * Names the web subscription sync and info events in request, success and error pairs. The Source
 * enum tells which entry point triggered them. Top-level keys describe subscription fields and
 * failure details.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object WebSubscription {
    const val SYNC_SUBS_REQUEST = "Web Sync Subscription Request"
    const val SYNC_SUBS_SUCCESS = "Web Sync Subscription Success"
    const val SYNC_SUBS_ERROR = "Web Sync Subscription Error"
    const val SUBS_INFO_REQUEST = "Web Subscription Info Request"
    const val SUBS_INFO_SUCCESS = "Web Subscription Info Success"
    const val SUBS_INFO_ERROR = "Web Subscription Info Error"

    /**
     * Every source converts through toString to its spaced label. The restore variants all share
     * the "restore purchases" prefix, e.g. DarkBilling becomes "restore purchases dark billing".
     */
    enum class Source(val source: String) {
        Deeplink("deeplink"),
        BaseBilling("restore purchases base billing"),
        Billing("restore purchases billing"),
        DarkBilling("restore purchases dark billing"),
        ChooseGift("restore purchases choose your gift"),
        GiftBilling("restore purchases checklist gift billing"),
        GiftSchemaBilling("restore purchases checklist gift schema billing"),
        HybridDarkBilling("restore purchases hybrid dark billing"),
        LoginWithDialog("login with dialog"),
        CheckEmail("check email"),
        EnterEmail("enter email"),
        AppLaunch("application start"),
        ProfileSettings("profile settings"),
        RestorePurchases("restore purchases");

        override fun toString(): String {
            return source
        }
    }
}

/**
 * Field keys for web subscription data. Most use spaces, but the date and category keys use
 * underscores, so each key must be used exactly as written.
 */
const val KEY_WEB_SUBSCRIPTION_ACTIVE = "active"
const val KEY_WEB_SUBSCRIPTION_FULL_ACCESS = "full access"
const val KEY_WEB_SUBSCRIPTION_NONE = "none"
const val KEY_WEB_SUBSCRIPTION_EXPIRED_AT = "expired_at"
const val KEY_WEB_SUBSCRIPTION_STARTED_AT = "started_at"
const val KEY_WEB_SUBSCRIPTION_ACCESSIBLE_CATEGORIES = "accessible_categories"
const val KEY_WEB_SUBSCRIPTION_ACCESSIBLE_COURSES = "accessible_courses"

/**
 * Keys for describing a failure, covering its name, message, status code and error body.
 */
const val KEY_FAILURE_NAME = "failure name"
const val KEY_FAILURE_MESSAGE = "failure message"
const val KEY_STATUS_CODE = "status code"
const val KEY_ERROR_BODY = "error body"
