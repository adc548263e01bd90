/*
 * Exposes info-video domain events as a Flow, with suspending calls to publish a new event or
 * clear the current one.
 */
package com.fensanix.kegel.feature.info.domain.repository

import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import kotlinx.coroutines.flow.Flow

interface InfoVideoBroker {

    fun getEvent(): Flow<InfoVideoDomainBusinessEvent>

    suspend fun publishEvent(event: InfoVideoDomainBusinessEvent)

    suspend fun clearEvent()
}
