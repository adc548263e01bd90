/*
 * Defines analytics events for screens and taps on the stretching main screen. Each carries only
 * its event name, and json returns a new empty JSONObject on every read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val STRETCHING_MAIN_SHOWN = "Stretching Main Shown"
/**
 * The event name strings are file-private, so only these classes use them.
 */
private const val PLAY_BUTTON_CLICKED = "Stretching Play Button"
private const val EXPERT_SECTION_CLOSED = "Stretching Expert Section Close"
private const val LEARN_MORE_BUTTON_CLICKED = "Stretching Learn More Button"
private const val START_BUTTON_CLICKED = "Start Stretching Button Tapped"

/**
 * Declares the json type explicitly, while the other four let it be inferred from JSONObject().
 */
class StretchingMainShownEvent : AnalyticsData(STRETCHING_MAIN_SHOWN) {
  override val json: JSONObject get() = JSONObject()
}

class StretchingMainPlayButtonClickedEvent : AnalyticsData(PLAY_BUTTON_CLICKED) {
  override val json get() = JSONObject()
}

class StretchingMainExpertSectionClosedEvent : AnalyticsData(EXPERT_SECTION_CLOSED) {
  override val json get() = JSONObject()
}

class StretchingMainLearnMoreButtonClickedEvent : AnalyticsData(LEARN_MORE_BUTTON_CLICKED) {
  override val json get() = JSONObject()
}

class StretchingMainStartButtonClickedEvent : AnalyticsData(START_BUTTON_CLICKED) {
  override val json get() = JSONObject()
}
