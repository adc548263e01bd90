/*
 * Request body for rateInsight: an insight id with its integer rating.
 */
package com.fensanix.kegel.api.model

data class RateInsight(
    val id: String,
    val rate: Int
)
