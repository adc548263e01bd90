/*
 * Declares one suspending call that merges an old and a new user id under an authorization value
 * and an integer strict setting.
 */
package com.fensanix.kegel.framework.repository.analytics

import com.fensanix.kegel.api.model.analitycs.MergeUsersResponse
import com.fensanix.kegel.framework.util.Result

interface AnalyticsRepository {

    suspend fun merge(
        authorization: String,
        strict: Int,
        oldUserId: String,
        newUserId: String,
    ): Result<MergeUsersResponse>
}
