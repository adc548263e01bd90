package com.fensanix.kegel.framework.repository.analytics

import com.fensanix.kegel.api.model.analitycs.MergeUsersRequestItem
import com.fensanix.kegel.api.model.analitycs.MergeUsersRequestProperties
import com.fensanix.kegel.api.model.analitycs.MergeUsersResponse
import com.fensanix.kegel.framework.repository.api.analytics.AnalyticsNetworkDataSource
import com.fensanix.kegel.framework.util.Result

class AnalyticsRepositoryImpl(
    private val dataSource: AnalyticsNetworkDataSource,
) : AnalyticsRepository {

    /**
     * The credential gets the Basic scheme prefix here, so callers must not add it. The user ids
     * are always sent in the order old, then new.
     */
    // The data source never returns Success with null data.
    @Suppress("UNCHECKED_CAST")
    override suspend fun merge(
        authorization: String,
        strict: Int,
        oldUserId: String,
        newUserId: String,
    ): Result<MergeUsersResponse> =
        dataSource.merge(
            authorization = "Basic $authorization",
            strict = strict,
            body = MergeUsersRequestItem(
                properties = MergeUsersRequestProperties(
                    distinctIds = listOf(oldUserId, newUserId)
                )
            )
        ) as Result<MergeUsersResponse>
}
