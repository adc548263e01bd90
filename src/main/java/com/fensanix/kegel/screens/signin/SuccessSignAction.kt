/*
 * Values are compared by identity and have ordinals in declaration order, so inserting one in the
 * middle shifts the later ordinals.
 */
package com.fensanix.kegel.screens.signin

/**
 * Where the sign-in or sign-up flow was opened from; it decides the screen shown once it succeeds.
 */
enum class SuccessSignAction {
    ONBOARDING,
    ONBOARDING_BILLING,
    MAIN,
    MAIN_AFTER_SESSION,
    PROFILE,
    CHOOSE_GIFT,
}
