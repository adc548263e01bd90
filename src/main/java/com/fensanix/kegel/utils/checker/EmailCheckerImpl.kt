/*
 * Accepts a value only when it is non-empty and the whole string matches Android's email address
 * pattern.
 */
package com.fensanix.kegel.utils.checker

import android.util.Patterns

internal class EmailCheckerImpl : EmailChecker {

    override fun isEmailCorrect(value: String): Boolean = value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
