/*
 * Holds a daily progress record for Gson: the date as text, plus day, month, progress and streak
 * numbers.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName

data class ServerUserProgress(
    @SerializedName("createAt") val createAt: String,
    @SerializedName("day") val day: Int,
    @SerializedName("month") val month: Int,
    @SerializedName("program_version") val program_version: Int = DEFAULT_PROGRAM_VERSION,
    @SerializedName("progress") val progress: Int,
    @SerializedName("streak") val streak: Int = DEFAULT_STEAK
) {
    companion object {
        /**
         * Used as program_version when Kotlin code builds the object without passing one.
         */
        private const val DEFAULT_PROGRAM_VERSION = 10
        /**
         * Used as streak when Kotlin code leaves that argument out.
         */
        private const val DEFAULT_STEAK = 0
    }
}
