/*
 * Parcelable sign-in method: Google carries an email and token, while Default carries no data.
 */
package com.fensanix.kegel.feature.signin.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AuthType : Parcelable {
    data class Google(
        val email: String,
        val token: String,
    ) : AuthType()

    data object Default : AuthType()
}
