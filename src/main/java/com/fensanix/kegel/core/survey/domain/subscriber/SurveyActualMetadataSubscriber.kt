/*
 * Exposes the metadata broker's event flow as a read-only property; the getter reads broker.event
 * again on every access.
 */
package com.fensanix.kegel.core.survey.domain.subscriber

import com.fensanix.kegel.feature.survey.common.domain.model.SurveyActualMetadataEvent
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyActualMetadataBroker
import kotlinx.coroutines.flow.Flow

class SurveyActualMetadataSubscriber(
    private val broker: SurveyActualMetadataBroker,
) {
    val event: Flow<SurveyActualMetadataEvent>
        get() = broker.event
}
