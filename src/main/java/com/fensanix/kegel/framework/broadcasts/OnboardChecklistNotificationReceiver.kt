/*
 * Forwards a broadcast to ShowOnboardChecklistNotificationsUseCase, passing two flags and a
 * request code read from the intent extras. The file-level constants are the defaults handed to
 * the extension helpers: false for each flag and -1 for the request code.
 */
package com.fensanix.kegel.framework.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.domain.usecase.notifications.ShowOnboardChecklistNotificationsUseCase
import com.fensanix.kegel.extensions.getBooleanExtraOrDefault
import com.fensanix.kegel.extensions.getIntExtraOrDefault
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shared default for both boolean flags, so an extra that is not supplied requests neither
 * notification kind.
 */
private const val DEFAULT_INTENT_EXTRA = false

private const val DEFAULT_REQUEST_CODE_VALUE = -1

class OnboardChecklistNotificationReceiver : BroadcastReceiver(), KoinComponent {

    private val showOnboardChecklistNotificationsUseCase:
            ShowOnboardChecklistNotificationsUseCase by inject()

    /**
     * There is no early return on a null intent: the nullable intent goes straight to the helpers,
     * and the use case is invoked whatever the flag values are, leaving the decision to it.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        val shouldShowOnboardingNotifications = intent.getBooleanExtraOrDefault(
            "KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS",
            DEFAULT_INTENT_EXTRA
        )
        val shouldShowChecklistNotifications = intent.getBooleanExtraOrDefault(
            "KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS",
            DEFAULT_INTENT_EXTRA
        )
        val requestCode = intent.getIntExtraOrDefault(
            "KEY_REQUEST_CODE_NOTIFICATIONS",
            DEFAULT_REQUEST_CODE_VALUE
        )

        showOnboardChecklistNotificationsUseCase.invoke(
            shouldShowOnboardingNotifications = shouldShowOnboardingNotifications,
            shouldShowChecklistNotifications = shouldShowChecklistNotifications,
            requestCode = requestCode,
        )
    }
}
