/*
 * Screen state for the age question: Initial before any content, then Ready, which carries the
 * texts, typed age, error and live-validation flag.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.age.model

import androidx.annotation.StringRes
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState

sealed class IntimateAgeSurveyAgeViewState {

    data object Initial : IntimateAgeSurveyAgeViewState()

    data class Ready(
        val progressState: IntimateAgeSurveyProgressViewState,
        @StringRes val questionText: Int,
        @StringRes val buttonText: Int,
        val ageText: String = "",
        val errorState: IntimateAgeSurveyAgeErrorState = IntimateAgeSurveyAgeErrorState.None,
        val isLiveValidationEnabled: Boolean = false,
    ) : IntimateAgeSurveyAgeViewState() {
        /**
         * Evaluated once when the object is built, so every copy() recomputes it; "" gives false
         * even though validate reports None for empty text.
         */
        val isSubmitEnabled: Boolean =
            errorState == IntimateAgeSurveyAgeErrorState.None && ageText.isNotEmpty()
    }
}
