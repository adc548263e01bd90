/*
 * Holds one selectable answer choice: a numeric id with its display text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.survey

data class IntimateAgeOption(
    val id: Int,
    val text: String,
)
