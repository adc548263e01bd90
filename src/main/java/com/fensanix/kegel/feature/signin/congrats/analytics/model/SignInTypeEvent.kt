/*
 * Gives each sign-in type the string value used in analytics events.
 */
package com.fensanix.kegel.feature.signin.congrats.analytics.model

enum class SignInTypeEvent(val title: String) {
    Manual("manual"),
}
