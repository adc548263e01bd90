/*
 * Reports failures to schedule or cancel reminder alarms to Sentry's logcat adapter and to
 * Firebase Crashlytics. Cancellation failures are reported at once with only the alarm ID and the
 * operation. Creation failures launch a coroutine in the app scope that reads the saved reminder
 * days on the io dispatcher and attaches a snapshot of them as custom keys. Two private counters
 * work out, for each day, how many sessions are still active and how many alarm IDs the ID
 * provider yields for them; the IDs are summed into an expected alarm total.
 */
package com.fensanix.kegel.screens.reminders.logger

import com.fensanix.kegel.domain.usecase.reminders.GetIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.provider.reminders.RemindersAlarmIdProvider
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemindersAlarmExceptionLoggerImpl(
    private val remindersManager: RemindersManager,
    private val remindersAlarmIdProvider: RemindersAlarmIdProvider,
    private val getIsRepeatedRemindersEnabledUseCase: GetIsRepeatedRemindersEnabledUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : RemindersAlarmExceptionLogger {

    /**
     * Returns before the Crashlytics report is written, because that part runs later in appScope;
     * only the Sentry line below is logged before returning.
     */
    override fun logAlarmCreationFailure(throwable: Throwable, id: Int) {
        SentryLogcatAdapter.e(TAG, "Failed to create alarm | ID: $id", throwable)

        appScope.launch {
            val days =
                withContext(dispatcherProvider.io) {
                    remindersManager.reminders
                }

            // Every key is set before recordException, so the recorded non-fatal carries them.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey(KEY_FAILED_ALARM_ID, id)
                setCustomKey(KEY_OPERATION, OPERATION_SET)
                setCustomKey(KEY_TOTAL_REMINDER_DAYS, days?.size.orZero())

                // Null when days is null; otherwise, for example, two days yielding 3 and 2 alarm
                // IDs give 5.
                val expectedTotalAlarms = days?.sumOf { countDayAlarms(day = it) }
                setCustomKey(KEY_EXPECTED_TOTAL_ALARMS, expectedTotalAlarms.orZero())

                setCustomKey(
                    KEY_REPEATED_REMINDERS_ENABLED,
                    getIsRepeatedRemindersEnabledUseCase.invoke()
                )

                days?.forEachIndexed { index, day ->
                    val prefix = "$KEY_DAY_PREFIX$index"
                    setCustomKey("${prefix}_$KEY_SUFFIX_WEEKDAY", day.day.name)
                    setCustomKey("${prefix}_$KEY_SUFFIX_ACTIVE_SESSIONS", countActiveSessions(day))
                    setCustomKey("${prefix}_$KEY_SUFFIX_ALARMS_COUNT", countDayAlarms(day = day))
                    setCustomKey("${prefix}_$KEY_SUFFIX_FIRST_CANCELLED", day.wasFirstReminderCanceled)
                    setCustomKey("${prefix}_$KEY_SUFFIX_SECOND_CANCELLED", day.wasSecondReminderCanceled)
                    setCustomKey("${prefix}_$KEY_SUFFIX_THIRD_CANCELLED", day.wasThirdReminderCanceled)
                }

                log("Reminder alarm creation failed | ID: $id | Total days: ${days?.size}")
                recordException(throwable)
            }
        }
    }

    override fun logAlarmCancellationFailure(throwable: Throwable, id: Int) {
        SentryLogcatAdapter.e(TAG, "Failed to cancel alarm | ID: $id", throwable)

        // Unlike creation, this path records on the calling thread and attaches no reminder
        // snapshot.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(KEY_FAILED_ALARM_ID, id)
            setCustomKey(KEY_OPERATION, OPERATION_CANCEL)
            log("Alarm cancellation failed | ID: $id")
            recordException(throwable)
        }
    }

    /**
     * A session counts only when its hours are set and it was not cancelled. For example, first
     * set, second null and third set but cancelled gives 1.
     */
    private fun countActiveSessions(day: Day): Int {
        var count = 0
        day.firstSessionHours?.takeIf { !day.wasFirstReminderCanceled }?.let { count++ }
        day.secondSessionHours?.takeIf { !day.wasSecondReminderCanceled }?.let { count++ }
        day.thirdSessionHours?.takeIf { !day.wasThirdReminderCanceled }?.let { count++ }
        return count
    }

    /**
     * Applies the same active-session test as countActiveSessions but adds the size of each active
     * session's alarm ID list from the provider, so a day's count can exceed its session count.
     */
    private fun countDayAlarms(day: Day): Int {
        var count = 0
        day.firstSessionHours?.takeIf { !day.wasFirstReminderCanceled }?.let {
            count += remindersAlarmIdProvider.getFirstSessionAlarmIds(day = day).size
        }
        day.secondSessionHours?.takeIf { !day.wasSecondReminderCanceled }?.let {
            count += remindersAlarmIdProvider.getSecondSessionAlarmIds(day = day).size
        }
        day.thirdSessionHours?.takeIf { !day.wasThirdReminderCanceled }?.let {
            count += remindersAlarmIdProvider.getThirdSessionAlarmIds(day = day).size
        }
        return count
    }
}

private const val TAG = "RemindersAlarmLogger"
private const val KEY_FAILED_ALARM_ID = "failed_alarm_id"
private const val KEY_OPERATION = "operation"
private const val KEY_TOTAL_REMINDER_DAYS = "total_reminder_days"
private const val KEY_EXPECTED_TOTAL_ALARMS = "expected_total_alarms"
private const val KEY_REPEATED_REMINDERS_ENABLED = "repeated_reminders_enabled"
/**
 * Joined with the day index, an underscore and one of the suffixes below.
 */
private const val KEY_DAY_PREFIX = "day_"
private const val KEY_SUFFIX_WEEKDAY = "weekday"
private const val KEY_SUFFIX_ACTIVE_SESSIONS = "active_sessions"
private const val KEY_SUFFIX_ALARMS_COUNT = "alarms_count"
private const val KEY_SUFFIX_FIRST_CANCELLED = "first_cancelled"
private const val KEY_SUFFIX_SECOND_CANCELLED = "second_cancelled"
private const val KEY_SUFFIX_THIRD_CANCELLED = "third_cancelled"
/**
 * Values stored under KEY_OPERATION that tell the two failure paths apart in a report.
 */
private const val OPERATION_SET = "set_alarm"
private const val OPERATION_CANCEL = "cancel_alarm"
