package com.fensanix.kegel.feature.signin.common.model

/**
 * Passed to SignInFailedScreen to say whether sign-in or sign-up failed.
 */
internal enum class AuthFailedSource {
    SignIn, SignUp
}
