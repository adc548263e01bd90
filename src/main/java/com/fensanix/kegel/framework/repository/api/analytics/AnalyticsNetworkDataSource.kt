/*
 * Contract for merging analytics users over the network. Implementations return a Result, and the
 * type allows a null payload.
 */
package com.fensanix.kegel.framework.repository.api.analytics

import com.fensanix.kegel.api.model.analitycs.MergeUsersRequestItem
import com.fensanix.kegel.api.model.analitycs.MergeUsersResponse
import com.fensanix.kegel.framework.util.Result

interface AnalyticsNetworkDataSource {

    suspend fun merge(
        authorization: String,
        strict: Int,
        body: MergeUsersRequestItem
    ): Result<MergeUsersResponse?>
}
