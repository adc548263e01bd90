/*
 * The two error outcomes the enter-email screen shows and reports to analytics.
 */
package com.fensanix.kegel.screens.signin.enter_email

sealed class EnterEmailError {
    object InvalidEmail : EnterEmailError()
    object NoEmail : EnterEmailError()
}
