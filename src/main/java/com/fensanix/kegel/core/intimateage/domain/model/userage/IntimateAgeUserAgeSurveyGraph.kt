/*
 * Tags current and previous integer readings with a survey type, plus an age delta and summary
 * text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeSurveyGraph(
    val type: IntimateAgeUserAgeSurveyType,
    val now: Int,
    val last: Int,
    val ageDelta: Float,
    val summary: String,
)
