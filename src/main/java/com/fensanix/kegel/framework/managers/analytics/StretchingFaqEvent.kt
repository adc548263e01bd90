package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val STRETCHING_FAQ_SHOWN = "Stretching FAQ Shown"

class StretchingFaqShownEvent: AnalyticsData(STRETCHING_FAQ_SHOWN) {
  /**
   * No properties; only the event name is reported.
   */
  override val json: JSONObject get() = JSONObject()
}
