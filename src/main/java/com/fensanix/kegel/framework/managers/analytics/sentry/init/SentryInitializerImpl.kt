/*
 * Starts the Sentry Android SDK with fixed production settings, then attaches the current user id
 * to Sentry's scope and keeps it current. initialize configures the SDK first, sets the user from
 * UserIdProvider, and registers a listener on CaltaLiaService so later id changes go through the
 * same updateUserId path. Both dependencies are resolved lazily through Koin, so Koin must be
 * started before initialize runs.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.init

import android.content.Context
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val SENTRY_DSN =
    "https://SENTRY_KEY_PLACEHOLDER@sentry.example/3"

class SentryInitializerImpl(
    private val context: Context
) : SentryInitializer, KoinComponent {

    private val userIdProvider: UserIdProvider by inject()
    private val caltaLiaService: CaltaLiaService by inject()

    override fun initialize() {
        SentryAndroid.init(context) { options: SentryAndroidOptions ->
            options.dsn = SENTRY_DSN
            options.environment = "production"
            options.release = "1.43.0"
            options.dist = "192"
            options.isAttachAnrThreadDump = true
            // Traces roughly one transaction in ten; 0.0 would turn tracing off and 1.0 would
            // trace every transaction.
            options.tracesSampleRate = 0.1
            options.isAttachThreads = true
            options.isAnrReportInDebug = false
            options.maxBreadcrumbs = 200
            options.isDebug = false
        }

        // Runs after SentryAndroid.init so that setUser acts on the configured SDK.
        updateUserId(userIdProvider.getUserId())
        // Keeps the Sentry user in step with CaltaLia id changes after start.
        listenUserIdUpdates()
    }

    /**
     * Replaces the whole Sentry user each time, so only the id is kept.
     */
    private fun updateUserId(newUserId: String) {
        val sentryUser = User().apply {
            id = newUserId
        }
        Sentry.setUser(sentryUser)
    }

    private fun listenUserIdUpdates() {
        caltaLiaService.setOnUserIdChangedListener { newUserId ->
            updateUserId(newUserId)
        }
    }
}
