/*
 * Turns string key names into Android string resource ids through a fixed private lookup table, so
 * code that holds only a key name can get a resource id to display. The single public function is
 * the only way to read the table, and it fails at once instead of returning a fallback.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.mapper

import com.fensanix.kegel.R

/**
 * Each key is spelled exactly like the resource entry it maps to, so a new survey string needs
 * both the resource and a matching pair here; if a key appeared twice, mapOf would keep the last
 * pair.
 */
private val intimateAgeSurveyStringMap = mapOf(
    "ia_quiz_q1_text" to R.string.ia_quiz_q1_text,
    "ia_quiz_q2_text" to R.string.ia_quiz_q2_text,
    "ia_quiz_q2_o1" to R.string.ia_quiz_q2_o1,
    "ia_quiz_q2_o2" to R.string.ia_quiz_q2_o2,
    "ia_quiz_q2_o3" to R.string.ia_quiz_q2_o3,
    "ia_quiz_q2_o4" to R.string.ia_quiz_q2_o4,
    "ia_quiz_q2_o5" to R.string.ia_quiz_q2_o5,
    "ia_quiz_q3_text" to R.string.ia_quiz_q3_text,
    "ia_quiz_q4_text" to R.string.ia_quiz_q4_text,
    "ia_quiz_q5_text" to R.string.ia_quiz_q5_text,
    "ia_quiz_q6_text" to R.string.ia_quiz_q6_text,
    "ia_quiz_q7_text" to R.string.ia_quiz_q7_text,
    "ia_quiz_q7_max" to R.string.ia_quiz_q7_max,
    "ia_quiz_q8_text" to R.string.ia_quiz_q8_text,
    "ia_quiz_q9_text" to R.string.ia_quiz_q9_text,
    "ia_quiz_q10_text" to R.string.ia_quiz_q10_text,
    "ia_quiz_q11_text" to R.string.ia_quiz_q11_text,
    "ia_quiz_q11_o5" to R.string.ia_quiz_q11_o5,
    "ia_quiz_q12_text" to R.string.ia_quiz_q12_text,
    "ia_quiz_q12_o5" to R.string.ia_quiz_q12_o5,
    "ia_quiz_q13_text" to R.string.ia_quiz_q13_text,
    "ia_quiz_q13_min" to R.string.ia_quiz_q13_min,
    "ia_quiz_q13_max" to R.string.ia_quiz_q13_max,
    "ia_quiz_q14_text" to R.string.ia_quiz_q14_text,
    "ia_quiz_q15_text" to R.string.ia_quiz_q15_text,
    "ia_quiz_q15_min" to R.string.ia_quiz_q15_min,
    "ia_quiz_q15_max" to R.string.ia_quiz_q15_max,
    "ia_quiz_very_often" to R.string.ia_quiz_very_often,
    "ia_quiz_often" to R.string.ia_quiz_often,
    "ia_quiz_rarely" to R.string.ia_quiz_rarely,
    "ia_quiz_never" to R.string.ia_quiz_never,
    "ia_quiz_very_easy" to R.string.ia_quiz_very_easy,
    "ia_quiz_very_hard" to R.string.ia_quiz_very_hard,
    "ia_quiz_low" to R.string.ia_quiz_low,
    "ia_quiz_high" to R.string.ia_quiz_high,
    "ia_quiz_every_day" to R.string.ia_quiz_every_day,
    "ia_quiz_several_times_a_week" to R.string.ia_quiz_several_times_a_week,
    "ia_quiz_once_a_week" to R.string.ia_quiz_once_a_week,
    "ia_quiz_once_a_month" to R.string.ia_quiz_once_a_month,
)

/**
 * Returns the mapped id or throws IllegalStateException via error(), so a key such as
 * ia_quiz_q16_text with no entry crashes rather than showing blank text.
 */
fun resolveIntimateAgeSurveyStringKey(key: String): Int =
    intimateAgeSurveyStringMap[key] ?: error("Unknown string key: $key")
