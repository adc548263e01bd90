/*
 * Enter-email analytics: screen shown, email error with reason, and login.
 */
package com.fensanix.kegel.feature.signin.enteremail.analytics

interface EnterEmailAnalyticsSender {
    fun enterEmailShown(email: String?)
    fun emailError(enteredEmail: String, reason: String)
    fun loggedIn(enteredEmail: String)
}
