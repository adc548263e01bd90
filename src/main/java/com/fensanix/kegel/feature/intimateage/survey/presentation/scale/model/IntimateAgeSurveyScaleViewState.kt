/*
 * Models the scale question screen's UI state: Initial until data is loaded, then Ready with the
 * question, value range, end labels and an optional picked value.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.scale.model

import androidx.annotation.StringRes
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState

sealed class IntimateAgeSurveyScaleViewState {

    data object Initial : IntimateAgeSurveyScaleViewState()

    data class Ready(
        val progressState: IntimateAgeSurveyProgressViewState,
        @StringRes val questionText: Int,
        val minValue: Int,
        val maxValue: Int,
        @StringRes val minLabel: Int,
        @StringRes val maxLabel: Int,
        @StringRes val buttonText: Int,
        val selectedValue: Int? = null
    ) : IntimateAgeSurveyScaleViewState() {
        /**
         * Set once from selectedValue when the object is built, so submit stays off until a value
         * is picked; copy() with a new selectedValue computes it again.
         */
        val isSubmitEnabled: Boolean = selectedValue != null
    }
}
