/*
 * Sign-in analytics event names and property keys, held as private top-level constants. Because
 * they are file-scoped, KEY_REASON, KEY_EMAIL and KEY_TYPE can share names with constants in other
 * files of this package. The sign-in event classes write the same strings as literals, so editing
 * a value here does not change what those classes send.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val SIGN_IN_POPUP_SHOWN = "Sign in popup shown"
private const val SIGN_IN_SUCCESS_SHOWN = "Sign in Success Shown"
private const val SIGN_IN_FAILED_SHOWN = "Sign in Failed Shown"
private const val SIGN_IN_WITH_GOOGLE_SUCCESS = "Sign in With Google Success"
private const val SIGN_IN_WITH_GOOGLE_ERROR = "Sign in With Google Error"
private const val KEY_REASON = "reason"
private const val KEY_EMAIL = "email"
private const val KEY_TYPE = "type"
private const val ENTER_EMAIL_SHOWN = "Enter email shown"
private const val EMAIL_ERROR = "Email error"
private const val LOGGED_IN = "Logged in"
private const val NO_SUBSCRIPTION_SHOWN = "No Subscription Shown"
private const val KEY_FAILURE_NAME = "failure name"
private const val KEY_ENTERED_EMAIL = "entered email"
private const val KEY_PRE_ENTERED_EMAIL = "pre-entered email"
