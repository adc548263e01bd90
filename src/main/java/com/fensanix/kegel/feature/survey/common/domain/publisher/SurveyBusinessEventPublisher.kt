/*
 * Emits the ready-to-show business event through the injected broker, so collectors of the
 * broker's event flow can react to it.
 */
package com.fensanix.kegel.feature.survey.common.domain.publisher

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyBusinessEvent
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyBusinessEventBroker

class SurveyBusinessEventPublisher(
    private val broker: SurveyBusinessEventBroker,
) {

    suspend fun onSurveyReadyToShow() {
        // This is the only event case published from this class.
        broker.publishEvent(SurveyBusinessEvent.SurveyReadyToShow)
    }
}
