/*
 * Holds event names and JSON key strings as top-level constants. Because they are private, each is
 * visible only in this file, so other files of the package can reuse names such as KEY_SOURCE and
 * ERROR_MESSAGE.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val ONBOARDING_MAIN_PLAYBACK_ERROR = "Start screen Playback Error"
private const val GET_STARTED_BUTTON_TAPED = "Get Started Button Taped"
private const val WELCOME_SCREEN_SHOWN = "Welcome Screen Shown"

private const val AUTO_LOGIN_SIGN_IN = "Auto Sing In"
private const val AUTO_LOGIN_FAILED = "Sign in Failed Shown"
private const val AUTO_LOGIN_NO_SUBSCRIPTION = "No Subscription Shown"

private const val ONBOARDING_STARTED = "Onboarding Started"

private const val KEY_SOURCE = "source"
private const val KEY_REASON = "reason"

private const val KEY_EMAIL = "email"
private const val ERROR_MESSAGE = "error message"
