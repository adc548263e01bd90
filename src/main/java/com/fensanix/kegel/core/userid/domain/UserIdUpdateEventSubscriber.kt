package com.fensanix.kegel.core.userid.domain

import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateEvent
import kotlinx.coroutines.flow.Flow

/**
 * Used to subscribe to UserId update request
 */
class UserIdUpdateEventSubscriber(private val userIdUpdateBroker: UserIdUpdateBroker) {
    /**
     * Collect this flow to receive the events the broker publishes.
     */
    val event: Flow<UserIdUpdateEvent>
        get() = userIdUpdateBroker.event
}
