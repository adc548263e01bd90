/*
 * Gson model for a response that carries practices and categories as two separate lists.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "categorys" differs from the property name, so only its SerializedName maps it.
 */
data class CategoriesWithPracticesDataApi(
    @SerializedName("activities")
    val activities: List<PracticeDataApi>,
    @SerializedName("categorys")
    val categories: List<CategoryDataApi>,
)
