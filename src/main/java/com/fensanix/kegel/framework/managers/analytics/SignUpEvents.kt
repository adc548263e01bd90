/*
 * Sign-up analytics names and the email key as file-private top-level constants, so the email key
 * can repeat in sibling files without conflict.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val CREATE_ACCOUNT_SCREEN_SHOWN = "Create Account Screen Shown"
private const val CREATE_ACCOUNT_WITH_GOOGLE_SUCCESS = "Create Account With Google Success"
private const val CREATE_ACCOUNT_WITH_GOOGLE_ERROR = "Create Account With Google Error"
private const val SIGN_UP_SUCCESS_SHOWN = "Sign up Success Shown"

private const val KEY_EMAIL = "email"
