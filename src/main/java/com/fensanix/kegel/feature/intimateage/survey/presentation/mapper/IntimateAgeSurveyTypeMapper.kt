/*
 * Picks the kind of survey to run from the entry point that opened the feature; the when is an
 * expression without else, so adding an entry point without a mapping fails to compile.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.mapper

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg

fun IntimateAgeFeatureEntryPointArg.toSurveyType(): IntimateAgeSurveyType = when (this) {
    IntimateAgeFeatureEntryPointArg.AppStart,
    IntimateAgeFeatureEntryPointArg.Plan,
    IntimateAgeFeatureEntryPointArg.VibroTraining -> IntimateAgeSurveyType.Initial

    IntimateAgeFeatureEntryPointArg.Congrats -> IntimateAgeSurveyType.Repeat
    IntimateAgeFeatureEntryPointArg.AgeRecount -> IntimateAgeSurveyType.Recount
}
