/*
 * Gson model of one practice as received from the API, with its nested assets and optional list of
 * steps.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields are ones the payload may omit. JSON keys come from the SerializedName
 * values, so renaming a property is safe but changing one of those strings, such as the spelling
 * "howOfftenToPractice", breaks the mapping.
 */
data class PracticeDataApi(
    @SerializedName("aboutPractice")
    val aboutPractice: String?,
    @SerializedName("assets")
    val assets: PracticeAssetsDataApi,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("howOfftenToPractice")
    val howOfftenToPractice: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("imageUrlSummary")
    val imageUrlSummary: String?,
    @SerializedName("practiceSteps")
    val practiceSteps: List<PracticeStepDataApi>?,
    @SerializedName("repeatsCount")
    val repeatsCount: Int?,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("withPartner")
    val withPartner: Boolean,
)
