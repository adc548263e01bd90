/*
 * Errors carrying a type and message; type is nullable so Unknown fits, while other cases narrow
 * it to String.
 */
package com.fensanix.kegel.framework.googlelogin.model

sealed interface GoogleLoginTypeError : GoogleLoginError {

    val type: String?

    val message: CharSequence?
}
