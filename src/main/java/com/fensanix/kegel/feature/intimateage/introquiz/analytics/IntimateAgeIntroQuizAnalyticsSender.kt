/*
 * Declares the analytics hook that reports the survey intro screen was shown, with its start
 * source.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.analytics

import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyStartSource

interface IntimateAgeIntroQuizAnalyticsSender {

    fun sendScreenShown(source: IntimateAgeSurveyStartSource)
}
