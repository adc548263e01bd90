/*
 * Wraps one status string in a data class compared by value.
 */
package com.fensanix.kegel.api.model

data class StatusResponse(
    val status: String
)
