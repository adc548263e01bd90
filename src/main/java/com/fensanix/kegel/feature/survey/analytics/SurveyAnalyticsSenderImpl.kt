/*
 * Sends survey analytics through the analytics logger without blocking the caller: each method
 * launches a coroutine in the injected app scope that logs a track event or the closed event.
 */
package com.fensanix.kegel.feature.survey.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.SurveyClosedEvent
import com.fensanix.kegel.framework.managers.analytics.SurveyTrackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SurveyAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val appScope: CoroutineScope,
) : SurveyAnalyticsSender {

    override fun sendSurveyEvent(eventName: String, properties: JSONObject) {
        // Returns before the log runs; properties is passed by reference, so callers should not
        // change it afterward.
        appScope.launch {
            analyticsLogger.log(
                SurveyTrackEvent(
                    eventName = eventName,
                    properties = properties,
                )
            )
        }
    }

    override fun sendSurveyClosedEvent() {
        appScope.launch {
            analyticsLogger.log(SurveyClosedEvent)
        }
    }

}
