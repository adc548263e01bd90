/*
 * Posts an immediate onboarding or checklist notification, then schedules two broadcast alarms
 * aimed at OnboardChecklistNotificationReceiver, 15 and 75 minutes ahead. Each alarm's
 * PendingIntent carries its request code, 1500 or 7500, in its extras. showOnboardingNotification
 * and showChecklistNotification map that code to a follow-up notification with id 2328 or 2329,
 * while the start notification uses 2327. Onboarding and checklist share the same ids and request
 * codes, so a notification or alarm from one flow can replace the other's at the same stage.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.broadcasts.OnboardChecklistNotificationReceiver

class OnboardChecklistNotificationManagerImpl(
    private val internalAlamManager: InternalAlamManager,
    private val timeProvider: TimeProvider,
    private val intentFactory: IntentFactory,
    private val notificationManager: KegelNotificationManager,
    private val context: Context
) : OnboardChecklistNotificationManager {

    override fun startOnboardingDeferredNotifications() {
        showOnboardingStartNotification(context)
        setDeferredNotifications(shouldShowOnboardingNotifications = true)
    }

    override fun startChecklistDeferredNotifications() {
        showChecklistStartNotification(context)
        setDeferredNotifications(shouldShowChecklistNotifications = true)
    }

    /**
     * Both flags default to false; the two start methods each set exactly one. Alarm times come
     * from timeProvider as FIFTEEN_MINUTES_DATA (15) and ONE_HOUR_DATA (75) minutes ahead.
     */
    private fun setDeferredNotifications(
        shouldShowOnboardingNotifications: Boolean = false,
        shouldShowChecklistNotifications: Boolean = false
    ) {
        val fifteenAlarmTime = timeProvider.calculateFutureMinuteTimeInMillis(
            minutes = FIFTEEN_MINUTES_DATA
        )
        val hourAlarmTime = timeProvider.calculateFutureMinuteTimeInMillis(
            minutes = ONE_HOUR_DATA
        )
        val fifteenBroadcastIntent = getFifteenBroadcastIntent(
            shouldShowOnboardingNotifications,
            shouldShowChecklistNotifications
        )
        val hourBroadcastIntent = getOnrHourBroadcastIntent(
            shouldShowOnboardingNotifications,
            shouldShowChecklistNotifications
        )
        // The two alarms are built with different request codes, 1500 and 7500, so scheduling the
        // second does not replace the first.
        internalAlamManager.setAlarm(fifteenAlarmTime, fifteenBroadcastIntent)
        internalAlamManager.setAlarm(hourAlarmTime, hourBroadcastIntent)
    }

    override fun showOnboardingNotification(requestCode: Int) {
        // There is no else branch, so any code other than 1500 or 7500 shows nothing.
        when (requestCode) {
            FIFTEEN_INTENT_REQUEST_CODE -> showOnboardingFifteenMinutesPassed(context)
            HOUR_INTENT_REQUEST_CODE -> showOnboardingOneHourPassed(context)
        }
    }

    override fun showChecklistNotification(requestCode: Int) {
        when (requestCode) {
            FIFTEEN_INTENT_REQUEST_CODE -> showChecklistFifteenMinutesPassed(context)
            HOUR_INTENT_REQUEST_CODE -> showChecklistOneHourPassed(context)
        }
    }

    /**
     * Cancellation rebuilds the intents with both flags false. This relies on PendingIntent
     * matching ignoring extras, so only the request code and receiver identify an alarm. Because
     * the codes are shared, this cancels pending alarms for both flows. Notifications already
     * posted stay visible.
     */
    override fun cancelAllNotifications() {
        cancelFifteenNotifications()
        cancelOneHourNotifications()
    }

    private fun cancelFifteenNotifications() {
        internalAlamManager.cancel(getFifteenBroadcastIntent())
    }

    private fun cancelOneHourNotifications() {
        internalAlamManager.cancel(getOnrHourBroadcastIntent())
    }

    private fun getFifteenBroadcastIntent(
        shouldShowOnboardingNotifications: Boolean = false,
        shouldShowChecklistNotifications: Boolean = false
    ): PendingIntent {
        return getBroadcastIntent(
            shouldShowOnboardingNotifications,
            shouldShowChecklistNotifications,
            FIFTEEN_INTENT_REQUEST_CODE,
            OnboardChecklistNotificationReceiver::class.java
        )
    }

    private fun getOnrHourBroadcastIntent(
        shouldShowOnboardingNotifications: Boolean = false,
        shouldShowChecklistNotifications: Boolean = false
    ): PendingIntent {
        return getBroadcastIntent(
            shouldShowOnboardingNotifications = shouldShowOnboardingNotifications,
            shouldShowChecklistNotifications = shouldShowChecklistNotifications,
            requestCode = HOUR_INTENT_REQUEST_CODE,
            OnboardChecklistNotificationReceiver::class.java
        )
    }

    /**
     * Id 2327 is also used by showChecklistStartNotification, and the 2328 and 2329 follow-ups are
     * shared the same way, so the two flows overwrite each other's notifications.
     */
    private fun showOnboardingStartNotification(context: Context) {
        notificationManager.showOnBoardingFreeAccessNotification(
            context,
            KegelNotificationManagerImpl.OnBoardingPushType.PUSH_NOW,
            2327
        )
    }

    private fun showOnboardingFifteenMinutesPassed(context: Context) {
        notificationManager.showOnBoardingFreeAccessNotification(
            context,
            KegelNotificationManagerImpl.OnBoardingPushType.PUSH_FIFTEEN_SECONDS,
            2328
        )
    }

    private fun showOnboardingOneHourPassed(context: Context) {
        notificationManager.showOnBoardingFreeAccessNotification(
            context,
            KegelNotificationManagerImpl.OnBoardingPushType.PUSH_ONE_HOUR,
            2329
        )
    }

    private fun showChecklistStartNotification(context: Context) {
        notificationManager.showChecklistReminderNotification(
            context,
            KegelNotificationManagerImpl.ChecklistPushType.PUSH_NOW,
            2327
        )
    }

    private fun showChecklistFifteenMinutesPassed(context: Context) {
        notificationManager.showChecklistReminderNotification(
            context,
            KegelNotificationManagerImpl.ChecklistPushType.PUSH_FIFTEEN_SECONDS,
            2328
        )
    }

    private fun showChecklistOneHourPassed(context: Context) {
        notificationManager.showChecklistReminderNotification(
            context,
            KegelNotificationManagerImpl.ChecklistPushType.PUSH_ONE_HOUR,
            2329
        )
    }

    /**
     * The request code goes both into the extras and into the PendingIntent itself. The extras
     * keys must match the ones read on the receiving side, and the PendingIntent code keeps the 15
     * and 75 minute alarms distinct.
     */
    private fun <T : BroadcastReceiver> getBroadcastIntent(
        shouldShowOnboardingNotifications: Boolean,
        shouldShowChecklistNotifications: Boolean,
        requestCode: Int,
        clazz: Class<T>
    ): PendingIntent {
        val bundle = bundleOf(
            "KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS" to shouldShowOnboardingNotifications,
            "KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS" to shouldShowChecklistNotifications,
            "KEY_REQUEST_CODE_NOTIFICATIONS" to requestCode
        )
        return intentFactory.getBroadcastIntent(
            extras = bundle,
            requestCode = requestCode,
            receiverClass = clazz
        )
    }
}
