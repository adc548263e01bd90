/*
 * Holds one practice step's display texts and links as Gson reads them from JSON, each property
 * filled from the key named in its annotation.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null.
 */
data class PracticeStepAssetsDataApi(
    @SerializedName("alignment") val alignment: String?,
    @SerializedName("audioTitle") val audioTitle: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("buttonTitle") val buttonTitle: String?,
    @SerializedName("endButtonTitle") val endButtonTitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("startButtonTitle") val startButtonTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?
)
