package com.fensanix.kegel.core.userid.domain.checker

import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource

/**
 * [UserIdUpdateChecker] checks if user id can be updated
 */
interface UserIdUpdateChecker {
    /**
     * When this returns false, the controller drops the event without applying it.
     */
    fun canUpdateUserId(userId: String, source: UserIdUpdateSource): Boolean
}
