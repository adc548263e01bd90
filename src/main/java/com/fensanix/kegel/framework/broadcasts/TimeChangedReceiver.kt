/*
 * Reacts to system clock, date and time zone change broadcasts by refreshing time-dependent app
 * state. Dependencies are resolved lazily through Koin on first use. The time-change publisher and
 * the progress processing run as coroutines on an injected scope, while the midnight scheduler and
 * the update manager run synchronously on the receiver's thread. The launched coroutines are not
 * awaited, so they may finish after the synchronous calls and after onReceive returns.
 */
package com.fensanix.kegel.framework.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.core.datechanged.domain.publisher.TimeChangedPublisher
import com.fensanix.kegel.framework.managers.notify.trial.scheduler.TrialReminderMidnightScheduler
import com.fensanix.kegel.framework.managers.userprogress.UpdateUserProgressManager
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class TimeChangedReceiver : BroadcastReceiver(), KoinComponent {

    private val trialReminderMidnightScheduler: TrialReminderMidnightScheduler by inject()
    private val userProgressManager: UserProgressManager by inject()
    private val updateUserProgressManager: UpdateUserProgressManager by inject()
    private val timeChangedPublisher: TimeChangedPublisher by inject()
    /**
     * Resolved by qualifier name, so a scope must be registered under exactly this string or
     * injection fails on first access.
     */
    private val appScope: CoroutineScope by inject(named("APP_COROUTINE_SCOPE"))

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent, or any other action, leaves the receiver doing nothing.
        if (context != null && intent != null && (intent.action == Intent.ACTION_TIME_CHANGED
            || intent.action == Intent.ACTION_DATE_CHANGED
            || intent.action == Intent.ACTION_TIMEZONE_CHANGED)
        ) {
            appScope.launch { timeChangedPublisher.onTimeChanged() }
            trialReminderMidnightScheduler.scheduleMidnightWorker()
            appScope.launch { userProgressManager.processCurrentUserProgress() }
            updateUserProgressManager.run()
        }
    }
}
