/*
 * Builds an analytics record marking that loading has completed.
 */
package com.caltalia.sdk.analytics

/**
 * Passes its three arguments to the superclass with the type fixed to LoadingCompleted; userId may
 * be null.
 */
class LoadingCompletedEvent(userId: String?, source: String, message: String) : CaltaLiaAnalyticsData(AnalyticsType.LoadingCompleted, userId, source, message)
