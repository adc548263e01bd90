/*
 * Base for foreground services that run a timed notification sequence and keep a reminder for
 * their ReminderNotificationType through ChecklistReminderManager. onCreate calls the doOnStart
 * hook. onStartCommand then promotes the service with the subclass's foreground notification,
 * starts a 15-minute timer and sets the reminder. When that timer finishes, it calls
 * doOnFifteenMinutesPassed and replaces the shared timer field with a one-hour timer, whose finish
 * calls doOnOneHourPassed. onDestroy cancels whichever timer is current and the reminder.
 */
package com.fensanix.kegel.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.fensanix.kegel.framework.managers.notify.ChecklistReminderManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ChecklistBaseNotificationService(private val reminderType: ReminderNotificationType) : Service(), KoinComponent {

    companion object {
        /**
         * ID given to startForeground for the notification from getForegroundNotification.
         */
        private const val NOTIFICATION_ID = 2327
        /**
         * Values are in milliseconds: 15 minutes is 900,000, one hour is 3,600,000 and the
         * one-minute tick is 60,000.
         */
        private const val FIFTEEN_MINUTES_INTERVAL = 1000 * 60 * 15L
        private const val ONE_HOUR_INTERVAL = 1000 * 60 * 60L
        private const val ONE_MINUTE_INTERVAL = 1000 * 60L
    }

    private var timer: CountDownTimer? = null

    protected val notificationManager: KegelNotificationManager by inject()
    private val reminderManager: ChecklistReminderManager by inject()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // This runs before onStartCommand, so the subclass's first notification is posted before
        // the service goes to the foreground.
        doOnStart()
    }

    override fun onDestroy() {
        // Only the timer in the field is cancelled; after the first timer finishes, that is the
        // one-hour timer.
        timer?.cancel()
        stopPostponeNotifications()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Start the service in the foreground
        startForeground(NOTIFICATION_ID, getForegroundNotification())

        // Start the timer to show fifteen minutes interval notification
        startFifteenTimer()

        // Schedule the postponed reminder
        startPostponeNotifications()

        // If the process is killed, the system does not restart the service on its own, so the
        // timers do not resume.
        return START_NOT_STICKY
    }

    private fun startFifteenTimer() {
        // Stored in timer so onDestroy can cancel it; ticks are ignored, and only the finish
        // matters.
        timer = Timer(
            millisInFuture = FIFTEEN_MINUTES_INTERVAL,
            countDownInterval = ONE_MINUTE_INTERVAL,
            onTimerFinished = {
                doOnFifteenMinutesPassed()
                startOneHourTimer()
            }
        ).apply { start() }
    }

    private fun startOneHourTimer() {
        // Overwrites timer, so onDestroy now cancels this one; it finishes 60 minutes after the
        // first timer, 75 minutes after onStartCommand.
        timer = Timer(
            millisInFuture = ONE_HOUR_INTERVAL,
            countDownInterval = ONE_MINUTE_INTERVAL,
            onTimerFinished = { doOnOneHourPassed() }
        ).apply { start() }
    }

    inner class Timer(
        millisInFuture: Long,
        countDownInterval: Long,
        val onTimerFinished: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // ignore
        }

        override fun onFinish() {
            onTimerFinished()
        }
    }

    protected abstract fun doOnStart()

    protected abstract fun doOnFifteenMinutesPassed()

    protected abstract fun getForegroundNotification(): Notification

    protected abstract fun doOnOneHourPassed()

    private fun startPostponeNotifications() {
        reminderManager.setReminder(reminderType)
    }

    private fun stopPostponeNotifications() {
        reminderManager.cancelReminder(reminderType)
    }
}
