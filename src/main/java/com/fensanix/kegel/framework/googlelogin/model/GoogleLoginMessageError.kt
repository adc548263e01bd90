/*
 * Errors carrying only a nullable message, with no type field.
 */
package com.fensanix.kegel.framework.googlelogin.model

sealed interface GoogleLoginMessageError : GoogleLoginError {

    val message: CharSequence?
}
