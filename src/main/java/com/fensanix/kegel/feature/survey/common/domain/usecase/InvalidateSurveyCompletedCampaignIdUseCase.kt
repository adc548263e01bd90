/*
 * Retries a survey completion that failed earlier. It reads the stored campaign id and marks that
 * campaign completed for the current user. It clears the stored id only on success, so a failure
 * leaves the id in place for the next call.
 */
package com.fensanix.kegel.feature.survey.common.domain.usecase

import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyDataRepository
import com.github.michaelbull.result.onSuccess

class InvalidateSurveyCompletedCampaignIdUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val surveyDataRepository: SurveyDataRepository,
) {

    suspend operator fun invoke() {
        // With no stored id there is nothing to retry, and the user id is never fetched.
        val completedCampaignId = surveyDataRepository.getCompletedCampaignId() ?: return
        val userId = getUserIdUseCase()

        surveyDataRepository
            .markSurveyAsCompleted(
                userId = userId,
                campaignId = completedCampaignId,
            )
            .onSuccess {
                // Clearing only after success keeps the id when the request fails; the failure
                // itself is not returned or reported.
                surveyDataRepository.resetCompletedCampaignId()
            }
    }
}
