/*
 * Listens for user id update events and passes each one through the checker. Only events the
 * checker accepts reach the updater.
 */
package com.fensanix.kegel.core.userid.domain.controller

import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventSubscriber
import com.fensanix.kegel.core.userid.domain.UserIdUpdater
import com.fensanix.kegel.core.userid.domain.checker.UserIdUpdateChecker
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource

/**
 * Implementation of controller to handle update user id presentation logic
 */
class UpdateUserIdControllerImpl(
    private val userIdUpdater: UserIdUpdater,
    private val userIdUpdateEventSubscriber: UserIdUpdateEventSubscriber,
    private val userIdUpdateChecker: UserIdUpdateChecker,
) : UpdateUserIdController {

    /**
     * Suspends until the subscriber's event stream completes, so the caller must run it in a
     * coroutine that stays active for that long.
     */
    override suspend fun subscribeToUpdateUserIdEvents() {
        userIdUpdateEventSubscriber.event.collect {
            updateUserId(it.userId, it.updateSource)
        }
    }

    private fun updateUserId(userId: String, updateSource: UserIdUpdateSource) {
        // Rejected events are dropped and nothing is retried.
        if (!userIdUpdateChecker.canUpdateUserId(userId, updateSource)) return
        userIdUpdater.updateUserId(userId)
    }
}
