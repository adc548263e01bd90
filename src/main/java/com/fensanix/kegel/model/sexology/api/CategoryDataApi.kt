/*
 * Gson model of one practice category with its name and image.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

/**
 * Activities holds integer ids rather than embedded objects, so practice details must be resolved
 * separately.
 */
data class CategoryDataApi(
    @SerializedName("activities")
    val activities: List<Int>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrlCategory")
    val imageUrlCategory: String,
    @SerializedName("name")
    val name: String
)
