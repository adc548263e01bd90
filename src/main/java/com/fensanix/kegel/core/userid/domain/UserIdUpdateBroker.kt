package com.fensanix.kegel.core.userid.domain

import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateEvent
import kotlinx.coroutines.flow.Flow

/**
 * [UserIdUpdateBroker] manage the user id updates(via events)
 */
interface UserIdUpdateBroker {
    /**
     * Events passed to publishEvent reach collectors of this flow.
     */
    val event: Flow<UserIdUpdateEvent>
    suspend fun publishEvent(event: UserIdUpdateEvent)
}
