/*
 * Gives read-only access to the business event broker's flow, reading broker.event again on each
 * access.
 */
package com.fensanix.kegel.core.survey.domain.subscriber

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyBusinessEvent
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyBusinessEventBroker
import kotlinx.coroutines.flow.Flow

class SurveyBusinessEventSubscriber(
    private val broker: SurveyBusinessEventBroker,
) {
    val event: Flow<SurveyBusinessEvent>
        get() = broker.event
}
