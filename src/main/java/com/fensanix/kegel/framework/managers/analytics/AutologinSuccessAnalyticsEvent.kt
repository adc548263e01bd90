/*
 * Holds event-name and key strings private to this file.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val SIGN_IN_SUCCESS_SHOWN = "Sign in Success Shown"
private const val KEY_EMAIL = "email"
private const val KEY_TYPE = "type"
