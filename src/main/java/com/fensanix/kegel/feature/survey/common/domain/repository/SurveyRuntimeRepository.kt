/*
 * Gets and replaces the survey runtime status as a single value, and both calls suspend.
 */
package com.fensanix.kegel.feature.survey.common.domain.repository

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyRuntimeStatus

interface SurveyRuntimeRepository {

    suspend fun getSurveyRuntimeStatus(): SurveyRuntimeStatus

    suspend fun updateSurveyRuntimeStatus(value: SurveyRuntimeStatus)
}
