/*
 * Contract for a channel of metadata events: publishers call publishEvent, and subscribers collect
 * the event flow.
 */
package com.fensanix.kegel.feature.survey.common.domain.repository

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyActualMetadataEvent
import kotlinx.coroutines.flow.Flow

interface SurveyActualMetadataBroker {

    val event: Flow<SurveyActualMetadataEvent>

    suspend fun publishEvent(event: SurveyActualMetadataEvent)
}
