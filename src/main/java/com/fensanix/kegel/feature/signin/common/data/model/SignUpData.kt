/*
 * Holds the user id and email status returned by sign-up and confirmation calls.
 */
package com.fensanix.kegel.feature.signin.common.data.model

import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus

data class SignUpData(
    val userId: String,
    val status: UserEmailStatus,
)
