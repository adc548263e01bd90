/*
 * Wraps the categories-with-practices payload that Gson reads from the response's data key.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

data class SexologyCategoriesApiResponse(
    @SerializedName("data") val data: CategoriesWithPracticesDataApi
)
