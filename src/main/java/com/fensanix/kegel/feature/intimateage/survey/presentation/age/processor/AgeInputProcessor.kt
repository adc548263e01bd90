/*
 * Sanitize filters each edit against the last accepted text, and validate checks the kept text
 * against the inclusive range minAge..maxAge, which defaults to 18..100.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.age.processor

import com.fensanix.kegel.feature.intimateage.survey.presentation.age.model.IntimateAgeSurveyAgeErrorState

private const val DEFAULT_MIN_AGE = 18

private const val DEFAULT_MAX_AGE = 100

private const val ZERO_AGE_VALUE = "0"

class AgeInputProcessor(
    private val minAge: Int = DEFAULT_MIN_AGE,
    private val maxAge: Int = DEFAULT_MAX_AGE,
) {
    // Keeps only digits; input with a leading zero or above maxAge falls back to the previous value.
    fun sanitize(
        rawInput: String,
        previousAge: String,
    ): String {
        val digitsOnly = rawInput.filter { it.isDigit() }
        // Clearing the field or typing only non-digits yields "" rather than the previous value.
        if (digitsOnly.isEmpty()) {
            return ""
        }

        if (digitsOnly.startsWith(ZERO_AGE_VALUE)) {
            return previousAge
        }

        // Digit strings too long for Int parse to null and keep the previous value.
        val numericValue = digitsOnly.toIntOrNull() ?: return previousAge
        return if (numericValue <= maxAge) {
            digitsOnly
        } else {
            previousAge
        }
    }

    fun validate(ageText: String): IntimateAgeSurveyAgeErrorState {
        if (ageText.isEmpty()) {
            return IntimateAgeSurveyAgeErrorState.None
        }

        val numericValue = ageText.toIntOrNull()
        // With the defaults, "17" gives InvalidAge and "100" gives None; sanitize lets "5"
        // through, so only this check rejects ages below minAge.
        return if (numericValue == null || numericValue !in minAge..maxAge) {
            IntimateAgeSurveyAgeErrorState.InvalidAge
        } else {
            IntimateAgeSurveyAgeErrorState.None
        }
    }
}
