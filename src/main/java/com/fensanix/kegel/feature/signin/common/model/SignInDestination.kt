package com.fensanix.kegel.feature.signin.common.model

internal enum class SignInDestination {
    SignIn,
    SignUp,
}
