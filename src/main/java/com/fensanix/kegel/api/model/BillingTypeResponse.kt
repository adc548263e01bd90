/*
 * Holds a response with five fields, all nullable, where cache is a Boolean.
 */
package com.fensanix.kegel.api.model

data class BillingTypeResponse(
    val cache: Boolean?,
    val payload: String?,
    val assignment: String?,
    val context: String?,
    val status: String?,

    )
