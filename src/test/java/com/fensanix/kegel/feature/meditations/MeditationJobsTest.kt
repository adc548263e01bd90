package com.fensanix.kegel.feature.meditations

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltalia.sdk.Caltalia
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.screens.course.clickText
import com.fensanix.kegel.core.sync.LocalServer
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.core.sync.ServerTestSupport.pastOnboarding
import com.fensanix.kegel.core.sync.ServerTestSupport.shownTexts
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.main.domain.usecase.SubscribeMeditationsHowItWorksEnabledUseCase
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityAsCompletedUseCase
import com.fensanix.kegel.feature.meditations.meditation.domain.usecase.SetMeditationActivityPlayingTimeUseCase
import com.fensanix.kegel.feature.meditations.meditation.service.MeditationAudioService
import com.fensanix.kegel.feature.meditations.meditation.service.MeditationsPlayAudioCallBack
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.main.billing.topFragment
import com.fensanix.kegel.subscribe
import com.fensanix.kegel.tap
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.net.URL

/**
 * The meditations of a paid user, from the program's start with the stand-in server's list: a category, the FAQ,
 * how it works, the player with its foreground audio service, the end of a meditation (rate, feedback, what is
 * stored and sent) and the player without a connection. Robolectric decodes no audio: the player never gets ready,
 * so its waiting notices run, and a meditation ends through the callback the service calls when the audio ends.
 */
@RunWith(RobolectricTestRunner::class)
class MeditationJobsTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var service: ServiceController<MeditationAudioService>

    @After
    fun unpaid() = Caltalia.testOnlySetSubscription(null)

    private val destination get() = activity.navController.currentDestination?.id
    private val rateTitle get() = "${activity.getString(R.string.Rate_en)} \"Body scan\""

    /** Runs the app on until [id] is the current destination (some steps pass through the IO threads first). */
    private fun awaitDestination(id: Int) {
        idleUntil { destination == id }
        assertEquals(id, destination)
    }
    private fun view(id: Int): View = activity.currentFragment!!.requireView().findViewById(id)

    /** A paid user past onboarding on the meditations screen, once the server's list is shown. */
    private fun openMain() {
        pastOnboarding()
        activity = StartedApp.launch()
        subscribe()
        activity.navController.navigate(R.id.action_planFragment_to_meditations_graph)
        idleUntil { "Calm breathing" in activity.shownTexts() }
    }

    /** Opens "Body scan" (activity 2) from its category, after [before]; the system creates the service the player binds to. */
    private fun openPlayer(before: () -> Unit = {}) {
        openMain()
        before()
        activity.clickText("Relax")
        service = Robolectric.buildService(MeditationAudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MeditationAudioService::class.java), service.get().onBind(Intent(app, MeditationAudioService::class.java)))
        activity.clickText("Body scan")
        awaitDestination(R.id.meditationFragment)
    }

    /** The start the player asked for (binds are recorded too; the start carries the lesson), as the system delivers it. */
    private fun startService(): Intent {
        val starts = { shadowOf(app).allStartedServices.filter { it.hasExtra(MeditationAudioService.AUDIO_ARG) } }
        idleUntil { starts().isNotEmpty() }
        val start = starts().single()
        service.withIntent(start).startCommand(0, 1)
        StartedApp.idle(1)
        return start
    }

    private fun notificationAction() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .single().actions.single().title.toString()

    /** The end of the audio, as the service reports it to the player (Player.STATE_ENDED -> endAudio). */
    private fun endAudio() = (activity.currentFragment as MeditationsPlayAudioCallBack).endAudio()

    /** Rates the meditation on the rate screen, once it shows which one, and continues. */
    private fun rate(stars: Float) {
        awaitDestination(R.id.meditationRateFragment)
        idleUntil { rateTitle in activity.shownTexts() }
        assertFalse(view(R.id.meditationRateContinueButton).isEnabled)
        activity.findViewById<ScaleRatingBar>(R.id.meditationRateRatingBar).rating = stars
        StartedApp.idle(1)
        view(R.id.meditationRateContinueButton).performClick()
        StartedApp.idle(1)
    }

    @Test
    fun categoryListsItsMeditations() {
        openMain()
        activity.clickText("Relax")

        assertEquals(R.id.meditationCategoryFragment, destination)
        assertTrue(activity.shownTexts().containsAll(listOf("Relax", "Calm breathing", "Body scan")))
        assertFalse("Falling asleep" in activity.shownTexts())
    }

    @Test
    fun faqOpensAnAnswerAndItsVideoLeadsToHowItWorks() {
        openMain()
        view(R.id.infoButton).performClick()
        StartedApp.idle(2)
        assertEquals(R.id.meditationsFaqFragment, destination)
        val answer = activity.getString(R.string.faq_meditations_body2)
        assertFalse(answer in activity.shownTexts())

        activity.clickText(activity.getString(R.string.faq_meditations_title2))
        assertTrue(answer in activity.shownTexts())
        view(R.id.videoContainer).performClick()
        StartedApp.idle(2)
        assertEquals(R.id.meditationsHowItWorksFragment, destination)
        assertEquals("FAQ", howItWorksSource())
    }

    @Test
    fun expertCardOpensHowItWorks() {
        openMain()
        activity.findViewById<View>(R.id.learnMoreButton).performClick()
        StartedApp.idle(2)

        assertEquals(R.id.meditationsHowItWorksFragment, destination)
        assertEquals("Expert", howItWorksSource())
        // A tap on the right half of the story's screen moves the story on: its first bar fills.
        val story = (topFragment(activity) as DialogFragment).requireDialog().window!!.decorView
        story.tap(story.width * 0.75f, story.height / 2f)
        StartedApp.idle(1)
        assertEquals(1000, (story.findViewById<ViewGroup>(R.id.storyProgressView).getChildAt(0) as ProgressBar).progress)
    }

    @Test
    fun closingTheExpertCardShowsThePlayButtonForGood() {
        openMain()
        assertFalse(view(R.id.playButton).isShown)

        activity.findViewById<View>(R.id.closeButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.learnMoreButton) == null }
        assertNull(activity.findViewById(R.id.learnMoreButton))
        assertTrue(view(R.id.playButton).isShown)
        assertFalse(runBlocking { koin<SubscribeMeditationsHowItWorksEnabledUseCase>()().first() })
    }

    @Test
    fun meditationPlaysInTheForegroundServiceThatThePlayerControls() {
        openPlayer()
        assertTrue("Body scan" in activity.shownTexts())
        // Robolectric connects the player before the test hands the service its start: pause and play reach it.
        view(R.id.lessonAudioPlayPauseBtn).performClick()
        StartedApp.idle(1)
        assertFalse(service.get().isPlayingState)
        assertEquals(activity.getString(R.string.continue_), notificationAction())
        view(R.id.lessonAudioPlayPauseBtn).performClick()
        StartedApp.idle(1)
        assertTrue(service.get().isPlayingState)

        val start = startService()
        assertEquals(2, start.getIntExtra(MeditationAudioService.AUDIO_ARG_LESSON_ID, 0))
        assertEquals("files/meditation_2.mp3", start.getStringExtra(MeditationAudioService.AUDIO_ARG))
        assertEquals(2325, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(activity.getString(R.string.pause), shadowOf(service.get()).lastForegroundNotification.actions.single().title)
        // What the service's player reports once ready and then while playing: elapsed and remaining time.
        (activity.currentFragment as MeditationsPlayAudioCallBack).run { onPreparedReady(300_000); onTimeChanged(125_000) }
        StartedApp.idle(1)
        assertEquals(listOf("02:05", "02:55"), listOf(R.id.lessonAudioStartTime, R.id.lessonAudioEndTime).map { (view(it) as TextView).text.toString() })

        // Leaving the player stops its service.
        activity.onBackPressedDispatcher.onBackPressed()
        StartedApp.idle(2)
        assertEquals(R.id.meditationCategoryFragment, destination)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(shadowOf(service.get()).isForegroundStopped)
    }

    @Test
    fun serviceStartedAgainKeepsOneTimeUpdateTimerRunning() {
        openPlayer()
        val start = startService()
        val timers = { Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("Timer-") } }
        val running = timers()

        // The system delivers the same start again while the service lives (the player's screen asks for it anew).
        service.withIntent(start).startCommand(0, 2)
        StartedApp.idle(1)

        assertEquals(running, timers())
    }

    @Test
    fun tapOnThePlaybackNotificationOpensTheApp() {
        openPlayer()
        startService()

        val tap = shadowOf(shadowOf(service.get()).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
    }

    @Test
    fun meditationLeftMidwayStartsWhereItWasLeft() {
        openPlayer { runBlocking { koin<SetMeditationActivityPlayingTimeUseCase>()(2, 90_000L) } }

        assertEquals(90_000L, startService().getLongExtra(MeditationAudioService.AUDIO_ARG_CURRENT_TIME, -1))
    }

    @Test
    fun endOfAMeditationIsStoredSentRatedAndCommented() {
        openPlayer()
        val userId = koin<UserIdProvider>().getUserId()
        startService()
        endAudio()

        rate(3f)
        assertTrue(runBlocking { koin<MeditationsDao>().getActivityProgress(2) }!!.wasCompleted)
        val progress = { URL("${server.url}v1/user/meditation_progress/$userId").readText() }
        idleUntil { "\"is_completed\":true" in progress() }
        assertTrue(progress(), progress().contains("\"activity_id\":2"))
        assertEquals(R.id.meditationFeedbackFragment, destination)
        assertFalse(view(R.id.submitButton).isEnabled)
        activity.findViewById<TextView>(R.id.commentEditText).text = "Too short"
        assertTrue(view(R.id.submitButton).isEnabled)
        view(R.id.submitButton).performClick()
        StartedApp.idle(2)
        assertEquals(R.id.meditationCategoryFragment, destination)
    }

    @Test
    fun topRatingGoesBackWithoutAskingForFeedback() {
        openPlayer()
        startService()
        endAudio()
        rate(5f)

        assertEquals(R.id.meditationCategoryFragment, destination)
    }

    @Test
    fun meditationCompletedBeforeEndsWithoutTheRateScreen() {
        openPlayer { runBlocking { koin<SetMeditationActivityAsCompletedUseCase>()(2) } }
        startService()
        endAudio()

        awaitDestination(R.id.meditationCategoryFragment)
    }

    @Test
    fun playerWithoutAudioShowsPoorInternetAndRetries() {
        openPlayer()
        startService()
        // The player never gets ready: half a second on its spinner shows, ten seconds on the poor-internet view.
        idleUntil(30) { view(R.id.audioLessonPoorInternetView).isShown }
        assertFalse(view(R.id.audioLessonProgressBar).isShown)
        // While it waits, the play/pause tap retries loading instead of pausing.
        view(R.id.lessonAudioPlayPauseBtn).performClick()
        StartedApp.idle(1)
        assertTrue(service.get().isPlayingState)

        view(R.id.noInternetButton).performClick()
        StartedApp.idle(1)
        assertFalse(view(R.id.audioLessonPoorInternetView).isShown)
        assertTrue(view(R.id.audioLessonProgressBar).isShown)
    }

    @Test
    fun meditationTappedAfterTheSubscriptionEndedOpensBillingNotThePlayer() {
        openMain()
        activity.clickText("Relax")
        Caltalia.testOnlySetSubscription(null)
        StartedApp.idle(1)
        activity.clickText("Body scan")
        idleUntil { activity.navController.currentDestination?.parent?.id == R.id.billing_graph }

        assertEquals(R.id.billing_graph, activity.navController.currentDestination?.parent?.id)
        assertTrue(shadowOf(app).allStartedServices.none { it.hasExtra(MeditationAudioService.AUDIO_ARG) })
    }

    @Suppress("DEPRECATION")
    private fun howItWorksSource() = activity.navController.currentBackStackEntry!!.arguments!!.get("navigationSource").toString()
}
