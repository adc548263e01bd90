/*
 * Event for completing the stretching how-it-works story, recording only its source.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class StretchingHowItWorksCompletedEvent(private val source: StretchingStorySource) :
  AnalyticsData("Stretching How it works Complete") {
  override val json get() = JSONObject().apply {
    put("Source", source)
  }
}
