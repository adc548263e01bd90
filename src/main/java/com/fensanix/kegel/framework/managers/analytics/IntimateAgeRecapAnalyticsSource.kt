/*
 * Sealed marker for recap sources; IntimateAgeRecapSource implements it as an enum.
 */
package com.fensanix.kegel.framework.managers.analytics

sealed interface IntimateAgeRecapAnalyticsSource
