/*
 * Queues analytics events reported by the CaltaLia SDK and forwards each one, converted to a
 * KegelCaltaliaError, to the app's AnalyticsLogger once one has been set. Both log and
 * setAnalyticsLogger first store their argument and then drain the queue while holding this
 * instance's lock. Events that arrive before the logger are therefore kept in arrival order and
 * replayed on the first setAnalyticsLogger call.
 */
package com.fensanix.kegel.framework.managers.analytics.caltalia

import com.fensanix.kegel.framework.managers.analytics.AnalyticsConstants
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.caltalia.sdk.analytics.AnalyticsType
import com.caltalia.sdk.analytics.CaltaLiaAnalyticsData
import com.caltalia.sdk.analytics.CaltaLiaAnalyticsLogger

/**
 * Buffers CaltaLia SDK analytics events and forwards each as a KegelCaltaliaError once the app's
 * AnalyticsLogger is supplied.
 */
class CaltaLiaAnalyticsEventDeferredLogger : CaltaLiaAnalyticsLogger, CaltaLiaAnalyticsLoggerSetter {

    /**
     * Holds events not yet forwarded. An entry is removed only after the logger's log call returns
     * for it.
     */
    private val deferredEventList = mutableListOf<CaltaLiaAnalyticsData>()
    /**
     * Stays null until setAnalyticsLogger is called.
     */
    private var analyticsLogger: AnalyticsLogger? = null

    override fun log(event: CaltaLiaAnalyticsData) {
        synchronized(this) { deferredEventList.add(event) }
        processEvents()
    }

    override fun setAnalyticsLogger(analyticsLogger: AnalyticsLogger) {
        this.analyticsLogger = analyticsLogger
        processEvents()
    }

    // Events stay queued until a logger has been set.
    private fun processEvents() {
        synchronized(this) {
            val iterator = deferredEventList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Example: three events logged before any logger exists stay in the list. The
                // first setAnalyticsLogger call then sends all three in order and empties the
                // list.
                analyticsLogger?.let {
                    it.log(convertToSingleEvent(item))
                    iterator.remove()
                }
            }
        }
    }

    private fun convertToSingleEvent(event: CaltaLiaAnalyticsData): AnalyticsData =
        AnalyticsData.KegelCaltaliaError(
            type = convertToEventType(event.type),
            message = event.message
        )

    /**
     * The when has no else branch and covers every case, so a new AnalyticsType value needs its
     * own branch here before this compiles.
     */
    private fun convertToEventType(analyticsType: AnalyticsType):
            AnalyticsConstants.CaltaLia.Type =
        when (analyticsType) {
            AnalyticsType.FetchProducts -> AnalyticsConstants.CaltaLia.Type.FetchProducts
            AnalyticsType.Purchase -> AnalyticsConstants.CaltaLia.Type.Purchase
            AnalyticsType.Restore -> AnalyticsConstants.CaltaLia.Type.Restore
            AnalyticsType.UserRegistration -> AnalyticsConstants.CaltaLia.Type.UserRegistration
            AnalyticsType.BillingConnect -> AnalyticsConstants.CaltaLia.Type.BillingConnect
            AnalyticsType.LoadingCompleted -> AnalyticsConstants.CaltaLia.Type.LoadingCompleted
        }
}
