/*
 * Maps each feature entry point to the survey start source reported to analytics.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.analytics

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyStartSource

internal fun IntimateAgeFeatureEntryPointArg.toSurveyStartSource(): IntimateAgeSurveyStartSource {
    // As a returned when expression, this must cover every entry point, so adding a new one will
    // not compile until it is mapped here. For example, Congrats is reported as AfterIntro.
    return when (this) {
        IntimateAgeFeatureEntryPointArg.AgeRecount,
        IntimateAgeFeatureEntryPointArg.AppStart,
        IntimateAgeFeatureEntryPointArg.Congrats -> IntimateAgeSurveyStartSource.AfterIntro
        IntimateAgeFeatureEntryPointArg.VibroTraining -> IntimateAgeSurveyStartSource.AfterTraining
        IntimateAgeFeatureEntryPointArg.Plan -> IntimateAgeSurveyStartSource.PlanWidget
    }
}
