/*
 * Inline email errors; None means no error is shown.
 */
package com.fensanix.kegel.feature.signin.enteremail.presentation.model

enum class ErrorState {
    None,
    InvalidEmail,
    EmailNotRegistered
}
