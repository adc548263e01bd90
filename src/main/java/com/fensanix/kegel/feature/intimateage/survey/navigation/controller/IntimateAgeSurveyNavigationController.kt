/*
 * Declares how the survey is opened from an entry point and how it advances past a question id.
 */
package com.fensanix.kegel.feature.intimateage.survey.navigation.controller

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg

interface IntimateAgeSurveyNavigationController {
    fun startOrResumeSurvey(source: IntimateAgeFeatureEntryPointArg)
    fun goToNextQuestion(currentQuestionId: Int, source: IntimateAgeFeatureEntryPointArg)
}
