/*
 * Declares the stretching FAQ shown event, passing only its event name.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val STRETCHING_FAQ_SHOWN = "Stretching FAQ Shown"

class StretchingFaqShownEvent : AnalyticsData.SingleEvent(STRETCHING_FAQ_SHOWN)
