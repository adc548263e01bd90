/*
 * Merge call result read by Gson, where the code, imported record count and status may each be
 * null.
 */
package com.fensanix.kegel.api.model.analitycs

import com.google.gson.annotations.SerializedName

data class MergeUsersResponse(
    @SerializedName("code") val code: Int?,
    @SerializedName("num_records_imported") val numRecordsImported: Int?,
    @SerializedName("status") val status: String?
)
