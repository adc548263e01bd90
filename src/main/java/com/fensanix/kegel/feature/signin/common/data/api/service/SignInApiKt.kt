/*
 * Builds every endpoint path by prefixing USERS, so changing USERS moves all four sign-in routes
 * together.
 */
package com.fensanix.kegel.feature.signin.common.data.api.service

internal const val USERS = "users"

internal const val CHECK_CONFIRMATION = "$USERS/check_confirmation"

internal const val RESEND_CONFIRMATION = "$USERS/resend_confirmation"

internal const val SIGN_IN = "$USERS/signin"

internal const val SIGN_UP = "$USERS/signup"
