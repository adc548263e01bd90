/*
 * Contract for reporting that the stretching FAQ screen was shown.
 */
package com.fensanix.kegel.stretching.faq.analytics

interface StretchingFaqAnalyticsSender {
    fun sendScreenShownEvent()
}
