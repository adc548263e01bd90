/*
 * Holds one selectable answer choice as an id and display text, for serialization.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeOptionDto(
    val id: Int,
    val text: String,
)
