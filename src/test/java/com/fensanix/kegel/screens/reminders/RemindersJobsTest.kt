/*
 * Runs the reminder, checklist, trial, boot, time-change, locale, gift-service and download flows
 * under Robolectric, then checks what each leaves in the shadow AlarmManager, the shadow
 * NotificationManager, WorkManager or stored state. The UI tests go from the profile screen into
 * the schedule editor through click helpers that idle the app after a tap, so the next assertion
 * sees settled views and dialogs. The other tests get a manager through koin and arm it, then fire
 * the armed PendingIntent or send a package-scoped broadcast and idle. Results that arrive on
 * other threads are polled with awaitWork instead of a single idle.
 */
package com.fensanix.kegel.screens.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.framework.managers.boot.BootCompletedWorker
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.koin
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManager
import java.util.Calendar
import com.fensanix.kegel.services.GiftService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import java.io.File
import java.util.concurrent.TimeUnit
import android.content.Intent
import androidx.work.WorkManager
import com.fensanix.kegel.framework.provider.worker.WorkManagerTag
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManager
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType
import com.fensanix.kegel.framework.managers.notify.trial.TrialReminderManager
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.receiver.RemindersAlarmReceiver
import org.junit.Assert.assertNotNull
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.profile.launchAfterOnboarding
import com.fensanix.kegel.screens.profile.openProfile
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.fensanix.kegel.views.time_ticker.Ticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class RemindersJobsTest {

    /**
     * Getters rather than stored values, so each access resolves against the application of the
     * test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Exposes scheduledAlarms and nextScheduledAlarm, so tests can inspect and fire what the app
     * armed without moving the clock.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * size() counts posted notifications and getNotification looks one up by id.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * setPackage limits delivery to this app's receivers, and the idle afterwards runs their
     * main-thread work before the caller asserts.
     */
    private fun broadcast(action: String) = app.sendBroadcast(Intent(action).setPackage(app.packageName)).also { StartedApp.idle() }

    /** Waits (real time) for WorkManager's own threads to run what the app enqueued. */
    private fun awaitWork(done: () -> Boolean) {
        // Gives up silently after 50 rounds of about 100 ms each, and the caller's next assertion
        // then reports the failure; each round idles the app before sleeping.
        repeat(50) { if (done()) return; StartedApp.idle(1); Thread.sleep(100) }
    }

    /**
     * Later tests copy this entry with another day or flag instead of building a new one.
     */
    private val mondayAtTen = Day(10, 0, null, null, null, null, com.fensanix.kegel.views.Day.Monday, id = 7)

    /**
     * Idles after performClick, so navigation started by the tap has finished before the next
     * lookup; chained clicks therefore see the new screen.
     */
    private fun FragmentActivity.click(id: Int) = findViewById<View>(id).performClick().also { StartedApp.idle() }

    /**
     * Targets the newest dialog fragment of the current screen's child fragment manager; last()
     * throws when no dialog is open, and requireDialog throws when the fragment has no dialog.
     */
    private fun FragmentActivity.clickInDialog(id: Int) {
        currentFragment!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .requireDialog().findViewById<View>(id).performClick()
        StartedApp.idle(10)
    }

    /** Profile -> reminders -> add schedule: the first day slot, session 1 at the picker's time, save. */
    private fun saveOneSessionSchedule(exactAlarmsAllowed: Boolean = true): FragmentActivity {
        // Must be set before launch so the save path reads it; when false, saving stops at the
        // permission dialog, which is why the popup tap at the end is skipped.
        ShadowAlarmManager.setCanScheduleExactAlarms(exactAlarmsAllowed)
        val activity = launchAfterOnboarding().also { it.openProfile() }
        // no schedule yet: the card offers to set one and shows no reminder time
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profileReminderSetButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.profileReminderEditButton).visibility)
        // Set leads to the reminders list, and Add opens the schedule editor that is asserted
        // next.
        activity.click(R.id.profileReminderSetButton)
        activity.click(R.id.workoutRemindersAddButton)
        assertEquals(R.id.reminderScheduleFragment, activity.navController.currentDestination?.id)
        // Selects the first day slot without idling, because the idle in the following click
        // covers it.
        activity.findViewById<View>(R.id.day1).findViewById<View>(R.id.chooseDayName).performClick()
        activity.click(R.id.setFirstAlarm)
        // Accepts the picker's preselected time without scrolling; the first test expects this to
        // be 10:00.
        activity.clickInDialog(R.id.remindersTimePickerSetButton)
        assertTrue(activity.findViewById<View>(R.id.remindersScheduleSaveBtn).getGlobalVisibleRect(Rect())) // drawn on the screen, to tap
        activity.click(R.id.remindersScheduleSaveBtn)
        if (exactAlarmsAllowed) activity.clickInDialog(R.id.remindersSavePopupSaveButton) // "session 2 not set": save anyway
        return activity
    }

    @Test
    fun scheduleSavedFromProfileIsStoredAndArmsItsAlarms() {
        val activity = saveOneSessionSchedule()

        // single() fails if saving stored no schedule or more than one.
        val stored = koin<RemindersManager>().reminders!!.single()
        assertTrue(stored.firstSessionHours == 10 && stored.firstSessionMinutes == 0 && stored.secondSessionHours == null) // the picker's 10:00
        assertEquals(3, alarms.scheduledAlarms.size) // session 1 and its two half-hour repeats
        assertEquals(R.id.workoutRemindersFragment, activity.navController.currentDestination?.id)
        // childCount counts laid-out rows, so this also proves the list rendered.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.workoutRemindersRecycler).childCount) // the saved row shows
        for (id in listOf(R.id.workoutRemindersEditButton, R.id.workoutRemindersAddButton)) {
            assertTrue(activity.findViewById<View>(id).getGlobalVisibleRect(Rect())) // drawn on the screen, to tap
        }
        // Edit from the list reopens the same schedule editor.
        activity.click(R.id.workoutRemindersEditButton)
        assertEquals(R.id.reminderScheduleFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun savePopupShownWhileTheScreenIsRecreatedLetsTheAppComeBack() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = launchAfterOnboarding().also { it.openProfile() }
        activity.click(R.id.profileReminderSetButton)
        activity.click(R.id.workoutRemindersAddButton)
        activity.findViewById<View>(R.id.day1).findViewById<View>(R.id.chooseDayName).performClick()
        activity.click(R.id.setFirstAlarm)
        activity.clickInDialog(R.id.remindersTimePickerSetButton)
        activity.click(R.id.remindersScheduleSaveBtn) // "session 2 not set"

        // The "session 2 not set" popup is still open while the activity is rebuilt.
        activity.recreate()
        StartedApp.idle(2)

        // Exactly one resumed MainActivity rules out both a crash during restore (zero) and a
        // stray second instance (two).
        assertEquals(1, ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().size)
    }

    @Test
    fun sessionTooSoonAfterTheFirstShowsAWarningUntilItsTimeIsMended() {
        val activity = launchAfterOnboarding().also { it.openProfile() }
        activity.click(R.id.profileReminderSetButton)
        activity.click(R.id.workoutRemindersAddButton)
        activity.click(R.id.setFirstAlarm)
        activity.clickInDialog(R.id.remindersTimePickerSetButton) // the picker's 10:00
        // isShown is true only if this view and all its ancestors are visible, so the hidden state
        // counts even when a parent row hides it.
        val warning = activity.findViewById<View>(R.id.secondAlarm).findViewById<View>(R.id.remindersAlarmErrorTipTV)

        // 10:50 is 50 minutes after session 1 and shows the warning, while 13:00, three hours
        // after, clears it; the required gap lies somewhere between the two.
        activity.pickTime(R.id.setSecondAlarm, 10, 50)
        assertTrue(warning.isShown)
        // Once session 2 is set, its row reopens the picker instead of setSecondAlarm.
        activity.pickTime(R.id.secondAlarm, 13, 0)
        assertFalse(warning.isShown)
    }

    private fun FragmentActivity.pickTime(row: Int, hours: Int, minutes: Int) {
        click(row)
        // Only the hour and minute are replaced, so the date and seconds stay those of the current
        // moment.
        val at = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hours); set(Calendar.MINUTE, minutes) }.timeInMillis
        currentFragment!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .requireDialog().findViewById<Ticker>(R.id.remindersTimePickerTicker).setInitialSelectedTime(at) // as if scrolled
        StartedApp.idle()
        clickInDialog(R.id.remindersTimePickerSetButton)
    }

    @Test
    fun withoutExactAlarmPermissionSavingAsksForItAndArmsNothing() {
        val activity = saveOneSessionSchedule(exactAlarmsAllowed = false)

        // The permission dialog appears before anything is stored, so there are neither alarms nor
        // saved reminders.
        assertEquals(R.id.remindersAlarmPermissionDialog, activity.navController.currentDestination?.id)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(koin<RemindersManager>().reminders.isNullOrEmpty())
    }

    @Test
    fun firedReminderAlarmShowsTheWorkoutNotification() {
        // Arms the entry directly, skipping the UI and storage.
        koin<RemindersAlarmManager>().set(mondayAtTen)

        // Sending the earliest alarm's PendingIntent delivers it as if its time had come, and the
        // idle runs the receiver.
        alarms.nextScheduledAlarm!!.operation!!.send()
        StartedApp.idle()

        assertEquals(1, notifications.size())
    }

    @Test
    fun checklistEveningAlarmShowsTheChecklistNotification() {
        koin<ChecklistDeferredReminderManager>().setReminder(ReminderNotificationType.CHECKLIST)
        // maxBy picks the armed alarm with the latest trigger time.
        val evening = alarms.scheduledAlarms.maxBy { it.triggerAtMs }

        evening.operation!!.send()
        StartedApp.idle()

        // Looks the notification up by id 2332.
        assertNotNull(notifications.getNotification(2332))
    }

    @Test
    fun trialReminderNotifiesOnlyWhileAutoRenewIsOn() {
        koin<TrialReminderManager>().setFiveDaysReminder()
        val reminder = alarms.nextScheduledAlarm!!

        // The same PendingIntent is fired twice: first with no subscription set, which must post
        // nothing.
        reminder.operation!!.send(); StartedApp.idle()
        assertEquals(0, notifications.size())

        // A premium subscription ending 7 × 86,400,000 ms, one week, from now.
        Caltalia.testOnlySetSubscription(CaltaliaSubscription("premium", System.currentTimeMillis() + 86_400_000L * 7, true))
        try {
            reminder.operation!!.send(); StartedApp.idle()
            assertEquals(1, notifications.size())
        } finally {
            Caltalia.testOnlySetSubscription(null) // the billing stand-in's state is static
        }
    }

    /** WorkManager's instance outlives a test in this JVM (App starts it once), so this compares counts. */
    @Test
    fun bootCompletedEnqueuesTheReschedulingWorker() {
        // get() blocks on the returned future; the tag is the worker's class name.
        val bootWork = { WorkManager.getInstance(app).getWorkInfosByTag(BootCompletedWorker::class.java.name).get().size }
        val before = bootWork()

        broadcast(Intent.ACTION_BOOT_COMPLETED)

        // +1 shows that the broadcast enqueued exactly one work item under that tag.
        assertEquals(before + 1, bootWork())
    }

    @Test
    fun reschedulingAfterBootArmsStoredSessionsAndClearsOtherDaysCancels() {
        // Counts only alarms whose PendingIntent targets RemindersAlarmReceiver, ignoring alarms
        // armed by other features.
        val reminderAlarms = {
            alarms.scheduledAlarms.count { shadowOf(it.operation!!).savedIntent.component?.className == RemindersAlarmReceiver::class.java.name }
        }
        // Picks the first entry whose calendarDay differs from today's, so the stored reminder
        // falls on another day.
        val notToday = com.fensanix.kegel.views.Day.entries.first { it.calendarDay != getCalendarInstanceByLocale().get(Calendar.DAY_OF_WEEK) }
        // setReminders only stores the entry with its canceled flag set, as the zero count below
        // confirms.
        koin<RemindersManager>().setReminders(listOf(mondayAtTen.copy(day = notToday, wasFirstReminderCanceled = true)))
        assertEquals(0, reminderAlarms())

        // start is a suspend function, hence runBlocking.
        runBlocking { koin<UpdateRemindersManager>().start() } // BootCompletedWorker's first step

        assertEquals(3, reminderAlarms()) // session 1 and its two half-hour repeats
        // Rescheduling clears the canceled flag on a reminder for another day.
        assertEquals(false, koin<RemindersManager>().reminders!!.single().wasFirstReminderCanceled)
    }

    @Test
    fun timeChangeReschedulesTheTrialMidnightWorker() {
        val midnightWork = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkManagerTag.TrialReminderMidnight.value).get() }
        // -1 when no such work exists yet, so a first enqueue with generation 0 still counts as
        // newer.
        val generationBefore = midnightWork().singleOrNull()?.generation ?: -1

        broadcast(Intent.ACTION_TIME_CHANGED)

        val work = midnightWork().single()
        // The generation grows each time the unique work is replaced, so this proves the broadcast
        // re-enqueued it.
        assertTrue(work.generation > generationBefore)
        assertEquals(TimeUnit.HOURS.toMillis(12), work.periodicityInfo!!.repeatIntervalMillis)
        // Delay must be positive and at most one day.
        assertTrue(work.initialDelayMillis in 1..TimeUnit.DAYS.toMillis(1)) // first run at the coming midnight
    }

    @Test
    fun giftServicePushesNowAfterTenSecondsAndAfterAnHour() {
        // Creates the service and delivers one start command with flags 0 and startId 1.
        val service = Robolectric.buildService(GiftService::class.java).create().startCommand(0, 1).get()
        // Content text of notification 2325, or null when it is not posted.
        val push = { notifications.getNotification(2325)?.let { shadowOf(it).contentText?.toString() } }
        val shown = mutableListOf(push())

        // idleFor advances the main looper clock and runs delayed posts; 11 s passes the
        // ten-second mark, then a further hour passes.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)
        shown += push()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS)
        shown += push()

        assertTrue(shown.none { it == null })
        // Three non-null, distinct texts show that each push replaced the previous one.
        assertEquals(3, shown.distinct().size)
        service.onDestroy()
    }

    @Test
    fun systemLocaleChangeReachesTheAppsLocaleSubscribers() {
        val events = mutableListOf<AppConfigEvent>()
        // Unconfined starts collecting on the calling thread at once, so the subscription is
        // active before the broadcast is sent.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { koin<AppConfigEventSubscriber>().getEvent().collect { events += it } }

        broadcast(Intent.ACTION_LOCALE_CHANGED)
        awaitWork { AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged in events }

        // The event must also be the last one collected, with nothing arriving after it.
        assertEquals(AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged, events.last())
        collecting.cancel()
    }

    @Test
    fun completedDownloadIsRecordedAsASavedChecklistVideo() {
        // Seeds one saved video so the wait for two entries means exactly one was added.
        runBlocking { koin<ChecklistRepository>().saveChecklistVideos(mapOf("https://media.example/v/intro.mp4" to "")) }
        val downloads = koin<ChecklistDownloadManager>().downloadManager
        val id = downloads.enqueue(DownloadManager.Request(Uri.parse("https://media.example/v/step1.mp4"))
            .setDestinationUri(Uri.fromFile(File(app.filesDir, "step1.mp4"))))
        // Marks the shadow request successful, so a status query by the receiver sees a finished
        // download.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL)

        // Sent without the broadcast helper, so there is no idle here; awaitWork idles while it
        // polls.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val videos = { koin<Storage>().checklistVideos.orEmpty() }
        awaitWork { videos().size == 2 }

        // The file name ties the new entry to this download's destination.
        assertTrue(videos().values.any { it.endsWith("step1.mp4") })
    }
}
