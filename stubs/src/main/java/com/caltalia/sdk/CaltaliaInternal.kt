// Stand-in for the Caltalia billing SDK's internal state holder (read by the bundled analytics/AnalyticsLogger
// and CaltaliaPlatform): the current user and the user property store, both set by Caltalia.start.
package com.caltalia.sdk

import com.caltalia.sdk.domain.CaltaliaUser

object CaltaliaInternal {
    @Volatile
    var currentUser: CaltaliaUser? = null
        internal set

    @Volatile
    private var propertiesManager: CaltaliaUserPropertiesManager? = null

    /** Throws until Caltalia.start has run, as the SDK does. */
    val userPropertiesManager: CaltaliaUserPropertiesManager
        get() = propertiesManager ?: error("Caltalia is not started")

    internal fun start() {
        if (propertiesManager == null) propertiesManager = CaltaliaUserPropertiesManager()
    }
}
