/*
 * Gson model that reads a nullable list of stories from the "data" key.
 */
package com.fensanix.kegel.api.model.checklist

import com.google.gson.annotations.SerializedName

data class ChecklistVideosResponse(

    @SerializedName("data")
    val data: List<StoriesResponse>?,
)
