package com.fensanix.kegel.core.userid.domain.controller

/**
 * Controller to handle update user id presentation logic
 */
interface UpdateUserIdController {
    /**
     * Suspends until the event flow completes or the calling coroutine is cancelled.
     */
    suspend fun subscribeToUpdateUserIdEvents()
}
