/*
 * Turns Google login credentials into an AuthType.Google by unwrapping the email and token values.
 */
package com.fensanix.kegel.feature.signin.common.mapper

import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials

internal fun GoogleCredentials.mapToGoogleAuthType(): AuthType = AuthType.Google(
    email = email.value,
    token = token.value
)
