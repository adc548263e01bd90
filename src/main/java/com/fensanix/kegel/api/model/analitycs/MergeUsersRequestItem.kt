/*
 * One Gson-serialized analytics event whose name defaults to $merge and whose properties hold the
 * ids to merge.
 */
package com.fensanix.kegel.api.model.analitycs

import com.google.gson.annotations.SerializedName

data class MergeUsersRequestItem(
    @SerializedName("event") val event: String = "\$merge",
    @SerializedName("properties") val properties: MergeUsersRequestProperties
)
