/*
 * Marks the campaign from the current survey metadata as completed for the current user. When the
 * request fails, it stores the campaign id in SurveyDataRepository.
 * InvalidateSurveyCompletedCampaignIdUseCase later finds that id, retries the call and clears it
 * on success. Nothing is returned, and failures are not reported to the caller.
 */
package com.fensanix.kegel.feature.survey.common.domain.usecase

import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyDataRepository
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyMetadataRepository
import com.github.michaelbull.result.onFailure

internal class MarkSurveyCompletedUseCase(
    private val surveyMetadataRepository: SurveyMetadataRepository,
    private val surveyDataRepository: SurveyDataRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
) {

    suspend operator fun invoke() {
        // The user id is read before the metadata, so it is fetched even when there is no campaign
        // to mark.
        val userId = getUserIdUseCase()
        // If the metadata has no campaign id, there is no survey to complete, and the call does
        // nothing.
        val surveyCampaignId = surveyMetadataRepository
            .getSurveyMetadata()
            .campaignId
            ?: return

        // On success nothing is stored, so an id left by an earlier failure stays until the retry
        // use case clears it.
        surveyDataRepository
            .markSurveyAsCompleted(
                userId = userId,
                campaignId = surveyCampaignId,
            )
            .onFailure {
                // Remember the campaign so the completion can be retried later
                surveyDataRepository.setCompletedCampaignId(
                    value = surveyCampaignId,
                )
            }
    }
}
