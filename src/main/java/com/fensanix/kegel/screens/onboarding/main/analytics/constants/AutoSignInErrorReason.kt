/*
 * Reasons an automatic sign-in failed, each carrying a display title.
 */
package com.fensanix.kegel.screens.onboarding.main.analytics.constants

enum class AutoSignInErrorReason(val title: String) {
    UserNotFound("User not found"),
    Error("Error")
}
