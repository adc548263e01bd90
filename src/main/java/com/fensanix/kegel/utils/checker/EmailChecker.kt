/*
 * Contract for deciding whether a string is an acceptable email address.
 */
package com.fensanix.kegel.utils.checker

internal interface EmailChecker {

    fun isEmailCorrect(value: String): Boolean
}
