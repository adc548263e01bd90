/*
 * A two-way choice between the sign-in and sign-up destinations.
 */
package com.fensanix.kegel.feature.signin.common.model

enum class SignInDestination {
    SignIn,
    SignUp,
}
