/*
 * Two compile-time string keys, each value its name plus an _ANALYTICS suffix.
 */
package com.fensanix.kegel.framework.di.qualifier.analytics

object AnalyticsQualifier {
    const val STRETCHING_HOW_IT_WORKS = "STRETCHING_HOW_IT_WORKS_ANALYTICS"
    const val STRETCHING_TUTORIAL = "STRETCHING_TUTORIAL_ANALYTICS"
}
