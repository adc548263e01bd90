/*
 * Forwards a request to merge an old analytics user ID into a new one to the repository and
 * returns its Result unchanged.
 */
package com.fensanix.kegel.domain.usecase.analytics

import com.fensanix.kegel.api.model.analitycs.MergeUsersResponse
import com.fensanix.kegel.framework.repository.analytics.AnalyticsRepository
import com.fensanix.kegel.framework.util.Result

class AnalyticsMergeUsersUseCase(
    private val analyticsRepository: AnalyticsRepository
) {
    suspend operator fun invoke(
        apiToken: String,
        oldUserId: String,
        newUserId: String
    ): Result<MergeUsersResponse> {
        // A fixed 1 is passed as the second argument, ahead of the old and new user IDs.
        return analyticsRepository.merge(
            apiToken,
            1,
            oldUserId,
            newUserId
        )
    }
}
