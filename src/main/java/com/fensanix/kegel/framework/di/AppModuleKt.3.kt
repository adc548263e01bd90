package com.fensanix.kegel.framework.di

import com.fensanix.kegel.api.AnalyticsService
import com.fensanix.kegel.api.AnalyticsServiceImpl
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.core.userid.domain.UserIdUpdater
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLoggerImpl
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLoggerImpl
import com.fensanix.kegel.framework.managers.analytics.sentry.SentryLogger
import com.fensanix.kegel.framework.managers.analytics.sentry.SentryLoggerImpl
import com.fensanix.kegel.framework.managers.analytics.sentry.init.SentryInitializer
import com.fensanix.kegel.framework.managers.analytics.sentry.init.SentryInitializerImpl
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporterImpl
import com.fensanix.kegel.framework.managers.notify.trial.worker.TrialReminderWorker
import com.fensanix.kegel.framework.service.AppsFlyerService
import com.fensanix.kegel.framework.service.AppsFlyerServiceImpl
import com.fensanix.kegel.framework.service.InstallReferrerService
import com.fensanix.kegel.framework.service.InstallReferrerServiceImpl
import com.fensanix.kegel.framework.service.UserIdServiceImpl
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaServiceImpl
import com.appsflyer.AppsFlyerLib
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Koin definitions for analytics, logging, third-party services, user id
 * handling and the trial reminder worker.
 */
private val servicesModule = module {
    // Koin builds this single lazily on first request and reuses it; every get() here must have a
    // definition when that happens.
    single<AnalyticsService> {
        AnalyticsServiceImpl(
            context = androidApplication(),
            userIdProvider = get(),
            caltaLiaService = get(),
            storage = get(),
            analyticsMergeUseCase = get(),
            logger = get(),
            analyticsAliasUseCase = get(),
            coroutineScope = get(named("APP_COROUTINE_SCOPE")),
            dispatcherProvider = get(),
            installerPackageInfo = get(),
            sentryReporter = get(),
        )
    }
    single<AnalyticsLogger> {
        // Positional get() calls are resolved by parameter type, so reordering the constructor
        // parameters needs no change here unless two of them share a type.
        AnalyticsLoggerImpl(get(), get(named("APP_COROUTINE_SCOPE")), get())
    }
    single<SentryLogger> { SentryLoggerImpl() }
    single<SentryInitializer> { SentryInitializerImpl(androidApplication()) }
    single<CrashlyticsLogger> { CrashlyticsLoggerImpl() }
    // A factory, unlike the singles around it, so each injection gets a new SentryReporter.
    factory<SentryReporter> { SentryReporterImpl(get()) }

    // Third-party libs
    factory { { AppsFlyerLib.getInstance() } }

    // Services
    single<CaltaLiaService> {
        // Only the coroutine scope is picked by qualifier; an unqualified get() for that type
        // would not resolve to the scope named here.
        CaltaLiaServiceImpl(get(), androidApplication(), get(), get(named("APP_COROUTINE_SCOPE")), get(), get())
    }
    single<AppsFlyerService> {
        AppsFlyerServiceImpl(
            get(),
            androidApplication(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("APP_COROUTINE_SCOPE")),
        )
    }
    single<InstallReferrerService> {
        InstallReferrerServiceImpl(androidApplication())
    }

    // One instance serves both UserIdProvider and UserIdUpdater, so an id written through the
    // updater is what every provider reads.
    single {
        UserIdServiceImpl(get(), get(), get(), get())
    } binds arrayOf(UserIdProvider::class, UserIdUpdater::class)

    // TrialReminderWorker
    worker {
        // Koin constructs this worker when WorkManager runs the work.
        TrialReminderWorker(get(), get())
    }
}
