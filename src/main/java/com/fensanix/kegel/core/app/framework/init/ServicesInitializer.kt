/*
 * Starts three outside services in a fixed order when the registry calls initialize. The services
 * come from Koin lazily, so they are resolved during initialize rather than when the initializer
 * is built. The context is held but not read.
 */
package com.fensanix.kegel.core.app.framework.init

import android.content.Context
import com.fensanix.kegel.core.app.AppInitializer
import com.fensanix.kegel.framework.managers.analytics.sentry.init.SentryInitializer
import com.fensanix.kegel.framework.service.AppsFlyerService
import com.fensanix.kegel.framework.service.InstallReferrerService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Starts the outside services at app start: crash reporting, attribution tracking and the install
 * referrer. Registered under AppInitializerQualifier.Services, so it runs first in the registry.
 */
class ServicesInitializer(
    @Suppress("unused") private val context: Context,
) : AppInitializer, KoinComponent {

    /**
     * by inject resolves on first access, so a missing definition fails inside initialize, not at
     * construction.
     */
    private val sentryInitializer: SentryInitializer by inject()
    private val appsFlyerService: AppsFlyerService by inject()
    private val installReferrerService: InstallReferrerService by inject()

    override fun initialize() {
        // Crash reporting starts first, so it is already running when the two services after it
        // start.
        sentryInitializer.initialize()
        appsFlyerService.startTracking()
        installReferrerService.start()
    }
}
