/*
 * Each test signs an account up on the class-wide LocalServer, prepares local state through the
 * app's own use cases, starts the app, then checks both the device's data and the server's HTTP
 * answers. Server reads use plain URL.readText on the server's routes, outside the app. Work that
 * goes through the network queue finishes after the call that starts it, so those tests poll with
 * idleUntil before asserting. Tests that grant a subscription clear it in finally, because the
 * billing SDK's state outlives the test.
 */
package com.fensanix.kegel.core.sync

import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.progress.domain.usecase.SyncAllProgressDataUseCase
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.core.sync.ServerTestSupport.loggedInAccount
import com.fensanix.kegel.core.sync.ServerTestSupport.pastOnboarding
import com.fensanix.kegel.core.sync.ServerTestSupport.shownTexts
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.course.clickItem
import com.fensanix.kegel.screens.course.finishReading
import com.fensanix.kegel.screens.course.openCourseTab
import com.fensanix.kegel.screens.course.openStepAsText
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.util.Calendar

/** Progress sent to the stand-in server and read back, and content it serves, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ProgressAndContentServerTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServer()
    }

    @Test
    fun workoutDayUploadedComesBackOnReload() {
        // The account and onboarding state are set before launch, so the start finds a logged-in
        // user and opens the main screen.
        loggedInAccount("progress@test.example")
        pastOnboarding()
        StartedApp.launch()
        val repository = koin<UserProgressRepository>()
        val today = Calendar.getInstance()
        // Calendar.MONTH is zero-based and is stored as it comes. The program position is month 1,
        // day 3, session 2.
        val day = UserProgressEntity(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
            currentMonth = 1, currentDay = 3, currentSession = 2)
        // What the end of a workout saves (WorkoutViewModel): the day locally, then on the server.
        runBlocking(Dispatchers.IO) { repository.saveDayWithProgress(day) }
        // The device loses its data; the aggregate sync brings the server's days back.
        runBlocking(Dispatchers.IO) { repository.clearUserProgress() }

        // Invoking the use case runs the whole sync; Ok(Unit) means it returned without error.
        assertEquals(Ok(Unit), runBlocking { koin<SyncAllProgressDataUseCase>()() })
        val days = runBlocking(Dispatchers.IO) { repository.getAllDaysProgress() }
        // Exactly one day comes back with the same program position, so the upload reached the
        // server and returned unchanged.
        assertEquals(listOf(Triple(1, 3, 2)), days.map { Triple(it.currentMonth, it.currentDay, it.currentSession) })
    }

    @Test
    fun syncKeepsTheDaysThatOnlyOneSideHas() {
        val userId = loggedInAccount("merge@test.example")
        pastOnboarding()
        StartedApp.launch()
        val repository = koin<UserProgressRepository>()
        // daysAgo sets the calendar date and programDay sets the program day; month and session
        // stay fixed.
        fun day(daysAgo: Int, programDay: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.let {
            UserProgressEntity(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH), currentMonth = 1, currentDay = programDay, currentSession = 2)
        }
        // Days 1-3 were done on another device: the server holds them; this device holds day 1 and today's day 4.
        runBlocking(Dispatchers.IO) {
            (1..3).forEach { repository.saveDayWithProgress(day(4 - it, it)) }
            repository.clearUserProgress()
            // These are saved through UserProgressManager, not the repository. Day 1 repeats the
            // server's day 1, and day 4 is dated today.
            listOf(day(3, 1), day(0, 4)).forEach { koin<UserProgressManager>().saveDayWithProgress(it) }
        }

        assertEquals(Ok(Unit), runBlocking { koin<SyncAllProgressDataUseCase>()() })
        val days = runBlocking(Dispatchers.IO) { repository.getAllDaysProgress() }
        // The sorted program days hold day 1 only once, so the shared day is not doubled and each
        // side's own days survive.
        assertEquals(listOf(1, 2, 3, 4), days.map { it.currentDay }.sorted())
        // The server's record now holds day 4, which only the device had before the sync.
        assertTrue(URL("${server.url}v2/user/progress/$userId").readText().contains("\"day\":4"))
    }

    @Test
    fun completedMeditationGoesThroughTheNetworkQueueToTheServer() {
        val userId = loggedInAccount("queue@test.example")
        pastOnboarding()
        StartedApp.launch()
        // Marks activity 3 completed. The upload goes through the network queue, so the test waits
        // for it below.
        runBlocking(Dispatchers.IO) { koin<MeditationProgressRepository>().updateActivityAsCompleted(3) }

        val sessions = { URL("${server.url}v1/user/meditation_session_progress/$userId").readText() }
        // An empty JSON array means the queued task has not reached the server yet.
        idleUntil { sessions() != "[]" }
        // The body is passed as the message, so a failure shows what the server held.
        assertTrue(sessions(), sessions().contains("\"activity_id\":3"))
        assertTrue(URL("${server.url}v1/user/meditation_progress/$userId").readText().contains("\"is_completed\":true"))
    }

    @Test
    fun lessonAndPracticeOfACourseKeepTheirOwnProgressOnTheServer() {
        // Opens the course tab with a paid subscription; finally clears it again.
        val userId = loggedInAccount("course@test.example")
        // Nothing stored yet: the course tab's no-wifi screen fetches the server's courses.
        val activity = openCourseTab(paid = true)
        try {
            activity.openStepAsText("How arousal works")
            activity.finishReading()
            // Returns to the course details screen and keeps it on the stack before the next item
            // is opened.
            activity.navController.popBackStack(R.id.courseDetailsFragment, false)
            StartedApp.idle(2)
            activity.clickItem("Body scan")
            activity.finishReading()

            val progress = { URL("${server.url}v1/user/course_progress/$userId").readText() }
            // Waits for the entry of activity 12, the last one asserted, before checking both
            // entries.
            idleUntil { "\"activity_id\":12" in progress() }
            // One entry each: the read lesson completed, the practice past its explanation.
            assertTrue(progress(), progress().contains("\"activity_id\":11,\"state\":\"completed\""))
            assertTrue(progress(), progress().contains("\"activity_id\":12,\"state\":\"explanationCompleted\""))
        } finally {
            Caltalia.testOnlySetSubscription(null)
        }
    }

    @Test
    fun meditationsListIsFetchedFromTheServerAndShown() {
        pastOnboarding()
        // Sets a premium subscription active for one more day (86 400 000 ms). It is set before
        // launch so the first screen already sees it.
        Caltalia.testOnlySetSubscription(CaltaliaSubscription("premium", System.currentTimeMillis() + 86_400_000L, true))
        try {
            val activity = StartedApp.launch()
            // Nothing cached yet: the screen hands over to its no-wifi screen, which fetches the list and comes back.
            activity.navController.navigate(R.id.action_planFragment_to_meditations_graph)
            // Polls until an item's text is on screen, because the fetch and the hand-back happen
            // asynchronously.
            idleUntil { "Calm breathing" in activity.shownTexts() }

            // The no-wifi screen has handed back, so the meditation main screen is the current
            // destination again.
            assertEquals(R.id.meditationMainFragment, activity.navController.currentDestination?.id)
            assertTrue(activity.shownTexts().containsAll(listOf("Relax", "Calm breathing", "Body scan", "Sleep", "Falling asleep")))
        } finally {
            Caltalia.testOnlySetSubscription(null)
        }
    }
}
