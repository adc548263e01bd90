/*
 * Gson model wrapping the response's data array of story groups.
 */
package com.fensanix.kegel.api.model.checklist

import com.google.gson.annotations.SerializedName

data class VideoResponse(
    @SerializedName("data")
    val data: List<StoriesResponse>?
)
