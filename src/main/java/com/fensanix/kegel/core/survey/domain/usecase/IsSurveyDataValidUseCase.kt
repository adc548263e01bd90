/*
 * Decides whether stored survey data can be reused: it reads the runtime status and metadata, and
 * rejects the data unless the survey is idle, the campaign id and archive path are both set, and
 * the last update is recent enough.
 */
package com.fensanix.kegel.core.survey.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyRuntimeStatus
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyMetadataRepository
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyRuntimeRepository

// Survey data older than 30 minutes is considered stale
private const val UPDATE_INTERVAL = 1800000L

class IsSurveyDataValidUseCase(
    private val surveyRuntimeRepository: SurveyRuntimeRepository,
    private val surveyMetadataRepository: SurveyMetadataRepository,
    private val timeProvider: TimeProvider,
) {
    suspend operator fun invoke(): Boolean {
        val surveyRuntime = surveyRuntimeRepository.getSurveyRuntimeStatus()
        val surveyMetadata = surveyMetadataRepository.getSurveyMetadata()

        return when {
            surveyRuntime !is SurveyRuntimeStatus.Idle -> false

            surveyMetadata.campaignId == null -> false
            surveyMetadata.archivePath == null -> false

            // Example: at current time 10,000,000 the cutoff is 8,200,000, so data updated at
            // 8,000,000 is stale, while data updated at exactly 8,200,000 passes because the
            // comparison is strict.
            surveyMetadata.lastUpdatedAtMillis < timeProvider.currentTimeMillis - UPDATE_INTERVAL -> false

            else -> true
        }
    }
}
