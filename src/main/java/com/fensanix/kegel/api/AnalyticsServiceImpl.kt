/*
 * Sends analytics events and user profile properties to Mixpanel and records the install source in
 * Crashlytics. Construction builds the Mixpanel instance, sets the init, distinct id, email and
 * language properties, and identifies the user by oldId. It then, on a background coroutine,
 * aliases newId to oldId unless that pair was saved before. updateUserProperties later sets the
 * email and, for an id that differs from oldId, re-identifies and starts a server-side merge of
 * the two ids. Members are initialized in declaration order, so mixpanelAPI and
 * installerPackageName exist before the init block runs.
 */
package com.fensanix.kegel.api

import android.content.Context
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.common.logs.Logger
import com.fensanix.kegel.core.analytics.domain.AnalyticsAliasUseCase
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.domain.usecase.analytics.AnalyticsMergeUsersUseCase
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.installer.InstallerPackageInfo
import com.fensanix.kegel.framework.managers.analytics.sentry.extensions.logIfInvalidUserId
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.framework.storage.Storage
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class AnalyticsServiceImpl(
    private val context: Context,
    private val userIdProvider: UserIdProvider,
    private val caltaLiaService: CaltaLiaService,
    private val storage: Storage,
    private val mergeUsersUseCase: AnalyticsMergeUsersUseCase,
    private val logcatDebugLogger: Logger,
    private val analyticsAliasUseCase: AnalyticsAliasUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    installerPackageInfo: InstallerPackageInfo,
    private val sentryReporter: SentryReporter,
) : AnalyticsService {

    /**
     * Read from the provider on every access, so it is never cached here.
     */
    private val newId: String
        get() = userIdProvider.getUserId()

    /**
     * Falls back to newId when CaltaLia has no id, so the two then compare equal.
     */
    private val oldId: String
        get() = caltaLiaService.userId ?: newId

    private val userLanguageCode: String
        get() = AppConfig.languageCode

    /**
     * Holds the scope of the latest merge launch; the completion handler resets it to null.
     */
    private var scope: CoroutineScope? = null

    private val mixpanelAPI: MixpanelAPI = createAnalyticsApi()

    private val installerPackageName = installerPackageInfo.installerPackageName

    /**
     * Must stay below mixpanelAPI and installerPackageName, which it reads.
     */
    init {
        initInstallerProperties()
    }

    private fun createAnalyticsApi(): MixpanelAPI {
        return MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", true).also {
            // checkNotNull throws if the people API is null, which aborts construction.
            val peopleApi = checkNotNull(it.people)
            peopleApi.setWithLog(INIT_KEY, INIT_VALUE)
            // Mixpanel is identified by the CaltaLia id when one exists, not the provider id.
            peopleApi.setWithLog(DISTINCT_KEY, oldId)
            // Blank email and empty language are left unset rather than stored as empty
            // properties.
            if (storage.userEmail.isNotBlank()) peopleApi.setWithLog(EMAIL_KEY, storage.userEmail)
            if (userLanguageCode.isNotEmpty()) peopleApi.setWithLog(LANGUAGE_KEY, userLanguageCode)
            sentryReporter.logIfInvalidUserId(oldId, InvalidUserIdSource.AnalyticsServiceInit)
            it.identify(oldId)

            // Aliasing runs when CaltaLia holds a different id or when Mixpanel's current distinct
            // id is not oldId; with CaltaLia 'a' and provider 'b' the check goes ahead.
            if (oldId != newId || oldId != it.distinctId) {
                appScope.launch(dispatcherProvider.io) {
                    // Aliases the id pair only once; saved pairs are skipped.
                    val set = analyticsAliasUseCase.getSavedAnalyticsSet()
                    // The saved set is flat, so ids that were each saved in different earlier
                    // pairs also skip aliasing.
                    if (!(set.contains(oldId) && set.contains(newId))) {
                        it.alias(newId, oldId)
                        analyticsAliasUseCase.saveAlias(oldId, newId)
                    }
                }
            }
        }
    }

    private fun initInstallerProperties() {
        Firebase.crashlytics.setCustomKey(INSTALL_SOURCE_KEY, installerPackageName)
        mixpanelAPI.people.setWithLog(INSTALL_SOURCE_KEY, installerPackageName)
    }

    override fun updateUserProperties(newUserId: String, userEmail: String) {
        sentryReporter.logIfInvalidUserId(newUserId, InvalidUserIdSource.AnalyticsServiceUpdate)
        mixpanelAPI.people.setWithLog(EMAIL_KEY, userEmail)
        // oldId falls back to the provider id, so passing that id when CaltaLia has none returns
        // here after only the email update.
        if (oldId == newUserId) return

        mixpanelAPI.people.setWithLog(DISTINCT_KEY, newUserId)
        mixpanelAPI.identify(newUserId)

        supervisorScope.also { newScope ->
            newScope.launch {
                // oldId is read when the coroutine runs, not when updateUserProperties was called.
                mergeUsersUseCase(
                    apiToken = "NzMzYzBkZGVkMGU3ZDU0NGRlN2QxOWMzMzhlZDdlNWU6",
                    oldUserId = oldId,
                    newUserId = newUserId
                )
            }.invokeOnCompletion {
                // Runs on success, failure or cancellation alike.
                scope = null
            }
            scope = newScope
        }
    }

    override fun setRequiredFieldUserLanguage() {
        if (userLanguageCode.isNotEmpty()) {
            mixpanelAPI.people.setWithLog(LANGUAGE_KEY, userLanguageCode)
        }
    }

    override fun track(eventName: String) = mixpanelAPI.track(eventName)
    override fun track(eventName: String, properties: JSONObject) =
        mixpanelAPI.track(eventName, properties)

    override fun setUserProperty(name: String, value: String) {
        mixpanelAPI.people.setWithLog(name, value)
    }

    /**
     * Every property write goes through here, so each one is logged before being set.
     */
    private fun MixpanelAPI.People.setWithLog(key: String, value: String) {
        logcatDebugLogger.log("AnalyticsLog set user property: $key, $value")
        set(key, value)
    }
}

private const val INIT_KEY = "init"

private const val INIT_VALUE = "1"

/**
 * The dollar sign is escaped so the key starts with a literal $, Mixpanel's prefix for reserved
 * properties.
 */
private const val DISTINCT_KEY = "\$distinct_id"

private const val EMAIL_KEY = "\$email"

private const val LANGUAGE_KEY = "\$Language"

private const val INSTALL_SOURCE_KEY = "install_source"
