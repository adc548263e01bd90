/*
 * Tells whether an authentication failure happened during sign-in or sign-up.
 */
package com.fensanix.kegel.feature.signin.common.model

enum class AuthFailedSource {
    SignIn, SignUp
}
