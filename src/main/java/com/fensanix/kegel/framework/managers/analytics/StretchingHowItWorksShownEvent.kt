/*
 * Event for the stretching how-it-works story being shown, recording only its source under
 * "Source".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class StretchingHowItWorksShownEvent(private val source: StretchingStorySource) :
  AnalyticsData("Stretching How it works Shown") {
  override val json get() = JSONObject().apply {
    put("Source", source)
  }
}
