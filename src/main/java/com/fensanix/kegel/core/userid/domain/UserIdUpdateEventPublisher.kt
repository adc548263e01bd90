/*
 * Wraps a user id and its update source into a UserIdUpdateEvent and hands it to the broker, from
 * which subscribers receive it.
 */
package com.fensanix.kegel.core.userid.domain

import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateEvent
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource

/**
 * Used to publish UserId update request
 */
class UserIdUpdateEventPublisher(private val userIdUpdateBroker: UserIdUpdateBroker) {

    suspend fun onUseIdChanged(userId: String, updateSource: UserIdUpdateSource) {
        userIdUpdateBroker.publishEvent(UserIdUpdateEvent(userId, updateSource))
    }
}
