/*
 * Gson properties object holding the distinct ids, serialized under the $distinct_ids key.
 */
package com.fensanix.kegel.api.model.analitycs

import com.google.gson.annotations.SerializedName

data class MergeUsersRequestProperties(
    @SerializedName("\$distinct_ids") val distinctIds: List<String>
)
