/*
 * Holds the event name for the store review prompt.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object Review {

    const val MIXPANEL_GOOGLE_PLAY_REVIEW_SHOWN = "Mixpanel Google Play Review Shown"
}
