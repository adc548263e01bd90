/*
 * A practice step read by Gson: a type string plus an optional assets block.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

data class PracticeStepDataApi(
    @SerializedName("assets") val assets: PracticeStepAssetsDataApi?,
    @SerializedName("type") val type: String
)
