/*
 * Declares the single call that hands an AnalyticsLogger to an already built object.
 */
package com.fensanix.kegel.framework.managers.analytics.caltalia

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger

interface CaltaLiaAnalyticsLoggerSetter {

    fun setAnalyticsLogger(analyticsLogger: AnalyticsLogger)
}
