/*
 * Returns the current survey metadata by passing the call straight to the metadata repository,
 * with no caching or mapping.
 */
package com.fensanix.kegel.feature.survey.common.domain.usecase

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyMetadata
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyMetadataRepository

class GetSurveyMetadataUseCase(
    private val surveyMetadataRepository: SurveyMetadataRepository,
) {

    /**
     * Any exception from the repository reaches the caller, because nothing here catches it.
     */
    suspend operator fun invoke(): SurveyMetadata {
        return surveyMetadataRepository.getSurveyMetadata()
    }
}
