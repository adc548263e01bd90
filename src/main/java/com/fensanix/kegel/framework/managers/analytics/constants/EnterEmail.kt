/*
 * Defines the enter-email screen events plus enums for the source screen and the error reason.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object EnterEmail {
    const val ENTER_EMAIL_SCREEN_SHOWN = "Enter Email Screen Shown"
    const val ENTER_EMAIL_SCREEN_LOGGED_IN = "Enter Email Screen Logged In"
    const val ENTER_EMAIL_SCREEN_ERROR = "Enter Email Screen Error"

    enum class Source(val sourceName: String) {
        Onboarding("onboarding"),
        KegelTraining("kegel training"),
        AfterSession("after session"),
        Profile("profile");

        /**
         * String conversion yields the lowercase label rather than the constant name, e.g. Profile
         * becomes "profile" and AfterSession becomes "after session".
         */
        override fun toString(): String {
            return sourceName
        }
    }

    enum class ErrorReason(val reasonName: String) {
        Invalid("invalid"),
        NotRegistered("not registered");

        override fun toString(): String {
            return reasonName
        }
    }
}
