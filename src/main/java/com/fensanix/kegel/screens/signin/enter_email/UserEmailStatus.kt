/*
 * Maps each confirmation state to a string code, "1" or "0".
 */
package com.fensanix.kegel.screens.signin.enter_email

enum class UserEmailStatus (val status: String) {
    CONFIRMED("1"),
    NOT_CONFIRMED("0")
}
