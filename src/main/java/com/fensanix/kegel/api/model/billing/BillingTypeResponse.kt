/*
 * Holds a response of five fields, any of which may be null.
 */
package com.fensanix.kegel.api.model.billing

data class BillingTypeResponse(
    val cache: Boolean?,
    val payload: String?,
    val assignment: String?,
    val context: String?,
    val status: String?,
)
