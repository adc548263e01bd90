/*
 * Gson model of one story: a nullable id plus a list of image strings.
 */
package com.fensanix.kegel.api.model.checklist

import com.google.gson.annotations.SerializedName

data class StoryResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<String>?
)
