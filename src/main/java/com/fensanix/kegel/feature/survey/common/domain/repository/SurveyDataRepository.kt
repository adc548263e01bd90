/*
 * Contract for remote survey operations plus a locally stored completed campaign id. fetchSurvey
 * and markSurveyAsCompleted report errors as a Result holding a Failure. The stored id keeps a
 * completion that failed to send: the use cases below record it after a failed mark and clear it
 * after a successful retry.
 */
package com.fensanix.kegel.feature.survey.common.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.survey.common.domain.model.Survey
import com.github.michaelbull.result.Result

interface SurveyDataRepository {

    suspend fun fetchSurvey(
        userId: String,
        userProgress: String,
        hasAnyActiveSubscription: Boolean,
    ): Result<Survey, Failure>

    suspend fun markSurveyAsCompleted(
        userId: String,
        campaignId: Int,
    ): Result<Unit, Failure>

    /**
     * Null means no completion is waiting to be retried, and
     * InvalidateSurveyCompletedCampaignIdUseCase stops early in that case.
     */
    suspend fun getCompletedCampaignId(): Int?

    suspend fun setCompletedCampaignId(value: Int)

    suspend fun resetCompletedCampaignId()
}
