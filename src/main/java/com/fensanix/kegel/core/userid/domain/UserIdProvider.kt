package com.fensanix.kegel.core.userid.domain

/**
 * [UserIdProvider] gives access to current user id.
 */
interface UserIdProvider {
    /**
     * An empty value is treated by the update checker as having no id yet.
     */
    fun getUserId(): String
}
