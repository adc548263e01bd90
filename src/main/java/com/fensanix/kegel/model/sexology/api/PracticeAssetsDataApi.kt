/*
 * Gson model for the two asset strings, audio and book, nested in each practice.
 */
package com.fensanix.kegel.model.sexology.api

import com.google.gson.annotations.SerializedName

data class PracticeAssetsDataApi(
    @SerializedName("audio")
    val audio: String,
    @SerializedName("book")
    val book: String,
)
