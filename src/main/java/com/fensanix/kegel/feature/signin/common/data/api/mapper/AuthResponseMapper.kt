/*
 * Turns sign-in and sign-up API responses into data-layer models, translating each raw status
 * through UserEmailStatus.fromStatus.
 */
package com.fensanix.kegel.feature.signin.common.data.api.mapper

import com.fensanix.kegel.feature.signin.common.data.api.response.SignInResponse
import com.fensanix.kegel.feature.signin.common.data.api.response.SignUpResponse
import com.fensanix.kegel.feature.signin.common.data.model.SignInData
import com.fensanix.kegel.feature.signin.common.data.model.SignUpData
import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus

/**
 * The ids and email pass through unchanged; only the status is translated.
 */
internal fun SignInResponse.mapSignInResponse() = SignInData(
    userId = userId,
    webUserId = webUserId,
    email = email,
    status = UserEmailStatus.fromStatus(status)
)

/**
 * SignUpData receives only the user id and the status.
 */
internal fun SignUpResponse.mapSignUpResponse() = SignUpData(
    userId = userId,
    status = UserEmailStatus.fromStatus(status)
)
