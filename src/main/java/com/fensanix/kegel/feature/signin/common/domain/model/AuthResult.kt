/*
 * Models an authentication outcome as one of two variants that share a user id and an email
 * status.
 */
package com.fensanix.kegel.feature.signin.common.domain.model

import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus

sealed class AuthResult {
    abstract val userId: String
    abstract val status: UserEmailStatus

    data class SignUpResult(
        override val userId: String,
        override val status: UserEmailStatus,
    ) : AuthResult()

    /**
     * Only sign-in results also carry the web user id and the email.
     */
    data class SignInResult(
        override val userId: String,
        override val status: UserEmailStatus,
        val webUserId: String,
        val email: String,
    ) : AuthResult()
}
