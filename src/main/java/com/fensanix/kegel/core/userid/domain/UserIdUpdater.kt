package com.fensanix.kegel.core.userid.domain

/**
 * Used to UserId update
 */
interface UserIdUpdater {
    /**
     * The controller calls this only after the checker has allowed the id.
     */
    fun updateUserId(userId: String)
}
