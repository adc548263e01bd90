/*
 * Holds one nullable url, which Gson maps from the JSON key url.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

data class SubscriptionStateResponse(
    @SerializedName("url") val url: String?
)
