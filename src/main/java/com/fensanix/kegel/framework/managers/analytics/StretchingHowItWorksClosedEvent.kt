/*
 * Event for closing the stretching how-it-works story, reporting its source and how many videos
 * were watched.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class StretchingHowItWorksClosedEvent(private val source: StretchingStorySource, private val watchedVideoCount: Int) :
  AnalyticsData("Stretching How it works Close") {
  override val json get() = JSONObject().apply {
    put("Source", source)
    put("video watched", watchedVideoCount)
  }
}
