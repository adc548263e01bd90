/*
 * Declares the three suspending network calls for insights, viewed stories and ratings, each
 * returning a Result that holds either the response body or an error.
 */
package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.api.model.RateInsight
import com.fensanix.kegel.api.model.StatusResponse
import com.fensanix.kegel.api.model.ViewedStory
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.model.Insight

interface NetworkDataSource {
    suspend fun getInsights(): Result<Insight>
    suspend fun markStoryAsViewed(body: ViewedStory): Result<StatusResponse>
    suspend fun rateInsight(body: RateInsight): Result<StatusResponse>
}
