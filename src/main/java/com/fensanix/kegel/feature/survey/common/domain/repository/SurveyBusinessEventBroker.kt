/*
 * Same shape as the metadata broker, but it carries survey business events such as the
 * ready-to-show signal.
 */
package com.fensanix.kegel.feature.survey.common.domain.repository

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyBusinessEvent
import kotlinx.coroutines.flow.Flow

interface SurveyBusinessEventBroker {

    val event: Flow<SurveyBusinessEvent>

    suspend fun publishEvent(event: SurveyBusinessEvent)
}
