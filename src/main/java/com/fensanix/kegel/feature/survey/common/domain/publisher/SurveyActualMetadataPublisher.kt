/*
 * Sends the survey-metadata event through the injected broker, so code collecting the broker's
 * event flow learns that the metadata is current.
 */
package com.fensanix.kegel.feature.survey.common.domain.publisher

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyActualMetadataEvent
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyActualMetadataBroker

class SurveyActualMetadataPublisher(
    private val broker: SurveyActualMetadataBroker,
) {

    suspend fun notifySurveyMetadataActual() {
        // The same event value is sent on every call, with no data of its own.
        broker.publishEvent(SurveyActualMetadataEvent)
    }
}
