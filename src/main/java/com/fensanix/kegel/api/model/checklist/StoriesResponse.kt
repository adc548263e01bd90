/*
 * Gson model for one named group holding a nullable list of stories.
 */
package com.fensanix.kegel.api.model.checklist

import com.google.gson.annotations.SerializedName

data class StoriesResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("stories")
    val stories: List<StoryResponse>?

)
