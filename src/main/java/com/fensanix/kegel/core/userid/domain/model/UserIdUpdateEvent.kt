package com.fensanix.kegel.core.userid.domain.model

/**
 * [UserIdUpdateEvent] is actual event that holds information about user id update
 */
data class UserIdUpdateEvent(
    val userId: String,
    val updateSource: UserIdUpdateSource,
)
