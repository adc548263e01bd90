/*
 * Has the same five nullable fields as the billing type response, with cache a Boolean.
 */
package com.fensanix.kegel.api.model

data class GiftTypeResponse(
    val cache: Boolean?,
    val payload: String?,
    val assignment: String?,
    val context: String?,
    val status: String?,

    )
