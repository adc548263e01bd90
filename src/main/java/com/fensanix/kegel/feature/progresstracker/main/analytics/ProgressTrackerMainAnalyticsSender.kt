/*
 * Contract for reporting that the progress tracker main screen was shown.
 */
package com.fensanix.kegel.feature.progresstracker.main.analytics

interface ProgressTrackerMainAnalyticsSender {

    fun sendScreenShownEvent()

}
