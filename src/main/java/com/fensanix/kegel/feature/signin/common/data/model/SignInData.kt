/*
 * Holds the fields a sign-in call returns, later mapped to AuthResult.SignInResult by
 * mapSignInData.
 */
package com.fensanix.kegel.feature.signin.common.data.model

import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus

data class SignInData(
    val userId: String,
    val webUserId: String,
    val email: String,
    val status: UserEmailStatus,
)
