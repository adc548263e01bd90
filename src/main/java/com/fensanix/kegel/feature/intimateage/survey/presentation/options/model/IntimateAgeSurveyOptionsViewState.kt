/*
 * Models the options survey screen as either Initial, with no content yet, or Ready, which carries
 * progress, question and button text resources and the option list.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.options.model

import androidx.annotation.StringRes
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState
import kotlinx.collections.immutable.ImmutableList

sealed class IntimateAgeSurveyOptionsViewState {
    data object Initial : IntimateAgeSurveyOptionsViewState()

    data class Ready(
        val progressState: IntimateAgeSurveyProgressViewState,
        @param:StringRes val questionText: Int,
        @param:StringRes val buttonText: Int,
        val options: ImmutableList<IntimateAgeSurveyOption>,
    ) : IntimateAgeSurveyOptionsViewState() {

        /**
         * This is set once when Ready is built, so a new selection needs a new instance, for
         * example from copy. An empty list, or one with nothing selected, gives false.
         */
        val isSubmitEnabled = options.any { it.isSelected }
    }
}
