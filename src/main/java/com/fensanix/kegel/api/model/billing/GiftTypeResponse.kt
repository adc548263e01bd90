/*
 * Has the same five nullable fields as BillingTypeResponse, field for field.
 */
package com.fensanix.kegel.api.model.billing

data class GiftTypeResponse(
    val cache: Boolean?,
    val payload: String?,
    val assignment: String?,
    val context: String?,
    val status: String?,
)
