/*
 * Builds the Google sign-in error event under the AUTH_WITH_GOOGLE_ERROR_DATA name. Its JSON
 * always has the internal type, while message and type keys are added only when non-null. For
 * example, a null errorMessage with an errorType set gives a two-key object. A new JSONObject is
 * built on each access.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class AuthWithGoogleErrorData(
    private val internalType: String,
    private val errorMessage: String? = null,
    private val errorType: String? = null
) : AnalyticsData(AUTH_WITH_GOOGLE_ERROR_DATA) {

    override val json: JSONObject
        get() = JSONObject().apply {
            put(AUTH_WITH_GOOGLE_ERROR_INTERNAL_TYPE, internalType)
            errorMessage?.let { put(AUTH_WITH_GOOGLE_ERROR_ERROR_MASSAGE, it) }
            errorType?.let { put(AUTH_WITH_GOOGLE_ERROR_ERROR_TYPE, it) }
        }
}

private const val AUTH_WITH_GOOGLE_ERROR_INTERNAL_TYPE = "Error type"

private const val AUTH_WITH_GOOGLE_ERROR_ERROR_MASSAGE = "Message"

private const val AUTH_WITH_GOOGLE_ERROR_ERROR_TYPE = "Type"

const val AUTH_WITH_GOOGLE_ERROR_DATA = "Error data"

const val AUTH_WITH_GOOGLE_IS_INTERNET_CONNECTION_AVAILABLE = "isInternetConnectionAvailable"
