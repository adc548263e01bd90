/*
 * Broker contract: a suspending publish for events and a flow for receiving them.
 */
package com.fensanix.kegel.common.config.domain

import com.fensanix.kegel.common.config.domain.model.AppConfigEvent

import kotlinx.coroutines.flow.Flow

interface AppConfigurationBroker {
    suspend fun publishEvent(event: AppConfigEvent)

    fun getEvent(): Flow<AppConfigEvent>
}
