package com.fensanix.kegel.framework.service

/**
 * Holds the unique ID of the current user.
 */
interface UserIdService {
    /**
     * Nullable, so callers must handle the case where no ID is set.
     */
    var userId: String?
}
