/*
 * Holds the current user id in memory and persists each change through the update use case. At
 * construction it loads the locally saved id, falls back to CaltaLia's id, and reports to Sentry
 * when the resulting id is invalid.
 */
package com.fensanix.kegel.framework.service

import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.core.userid.domain.UserIdUpdater
import com.fensanix.kegel.core.userid.domain.usecase.GetSavedUserIdUseCase
import com.fensanix.kegel.core.userid.domain.usecase.UpdateSavedUserIdUseCase
import com.fensanix.kegel.framework.managers.analytics.sentry.extensions.logIfInvalidUserId
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService

internal class UserIdServiceImpl(
    private val updateSavedUserIdUseCase: UpdateSavedUserIdUseCase,
    sentryReporter: SentryReporter,
    caltaLiaService: CaltaLiaService,
    getSavedUserIdUseCase: GetSavedUserIdUseCase,
) : UserIdProvider, UserIdUpdater {

    /**
     * Declared above init, so this empty default is set first; if neither source has an id, it
     * stays empty and that empty value is what Sentry checks.
     */
    private var userId: String = ""

    override fun getUserId(): String = userId

    init {
        val storedUserId = getSavedUserIdUseCase()
        val caltaLiaUserId = caltaLiaService.userId
        // A locally saved id wins; CaltaLia's id is only the fallback.
        val savedUserId = storedUserId ?: caltaLiaUserId

        if (savedUserId != null) {
            // Goes through updateUserId, so an CaltaLia id is also saved locally.
            updateUserId(savedUserId)
        }

        sentryReporter.logIfInvalidUserId(userId, InvalidUserIdSource.UserIdServiceInit)
    }

    /**
     * Also run from init, so a locally loaded id is saved again unchanged.
     */
    override fun updateUserId(userId: String) {
        this.userId = userId
        updateSavedUserIdUseCase(userId)
    }
}
