/*
 * Converts sign-in and sign-up data records into domain AuthResult variants.
 */
package com.fensanix.kegel.feature.signin.common.data.mapper

import com.fensanix.kegel.feature.signin.common.data.model.SignInData
import com.fensanix.kegel.feature.signin.common.data.model.SignUpData
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult

/**
 * Arguments are positional in the order userId, status, webUserId, email, which differs from the
 * field order of SignInData.
 */
fun mapSignInData(data: SignInData) =
    AuthResult.SignInResult(data.userId, data.status, data.webUserId, data.email)

fun mapSignUpData(data: SignUpData) = AuthResult.SignUpResult(data.userId, data.status)
