/*
 * Declares the single call used to report that the sexology main screen was shown.
 */
package com.fensanix.kegel.screens.course.tab.analytics

interface SexologyMainAnalyticsSender {
    fun sendScreenShownEvent()
}
