/*
 * Two outcomes of age validation: no error, or an invalid age.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.age.model

enum class IntimateAgeSurveyAgeErrorState {
    None,
    InvalidAge,
}
