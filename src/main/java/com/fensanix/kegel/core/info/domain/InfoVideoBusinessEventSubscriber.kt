package com.fensanix.kegel.core.info.domain

import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoBroker
import kotlinx.coroutines.flow.Flow

class InfoVideoBusinessEventSubscriber(
    private val infoVideoBroker: InfoVideoBroker
) {
    /**
     * The getter reads infoVideoBroker.getEvent() on every access; this class holds no cached flow.
     */
    val event: Flow<InfoVideoDomainBusinessEvent>
        get() = infoVideoBroker.getEvent()
}
