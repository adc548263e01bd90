/*
 * Lists the recap kinds, each matched to its JSON string by serial name.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.recap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IntimateAgeRecapTypeDto(private val value: String) {

    @SerialName("first_week")
    FirstWeek(value = "first_week"),

    @SerialName("second_week")
    SecondWeek(value = "second_week");

    /**
     * Gives the same text as the serial name, so string formatting yields the wire value.
     */
    override fun toString(): String = value
}
