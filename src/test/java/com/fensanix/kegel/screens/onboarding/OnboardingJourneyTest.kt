/*
 * Robolectric tests launch the app on its onboarding start screen and walk its paths. These are
 * the get-started videos to the paywall, a clipboard link that starts a sign-in, the proof screens
 * to the goal choice, and the notifications worker scheduled when the activity stops. Views are
 * looked up inside the current fragment, and each click is followed by StartedApp.idle so
 * navigation settles before the destination is read. Scheduling is checked as the change in the
 * number of WorkManager entries tagged with the worker's class name, counted before and after the
 * stop.
 */
package com.fensanix.kegel.screens.onboarding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.deeplink.domain.subscriber.DeeplinkBusinessEventSubscriber
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.ui.OnboardingVideoFragmentArgs
import com.fensanix.kegel.framework.managers.onboarding.work.AppNotificationsWorker
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardingJourneyTest {

    /**
     * Looks inside the current fragment's view, so an id shared with other fragments resolves on
     * the visible screen. The !! fails the test when no fragment is current.
     */
    private fun FragmentActivity.view(id: Int): View = currentFragment!!.requireView().findViewById(id)

    private fun FragmentActivity.click(id: Int, seconds: Int = 2) {
        view(id).performClick()
        StartedApp.idle(seconds)
    }

    private fun FragmentActivity.awaitStartAnimationEnd() {
        // Idles up to ten seconds, one at a time, and only while the main button is still
        // disabled.
        repeat(10) { if (!view(R.id.onboardingMainButton).isEnabled) StartedApp.idle(1) }
    }

    /** WorkManager's instance outlives a test in this JVM, so tests compare counts. */
    private fun FragmentActivity.notificationWorkCount() =
        WorkManager.getInstance(this).getWorkInfosByTag(AppNotificationsWorker::class.java.name).get().size

    @Test
    fun getStartedLeadsThroughTheFiveVideosToThePaywall() {
        val activity = StartedApp.launch()

        // Only the start content shows: the sign-in overlays stay hidden until a sign-in state asks for them.
        assertTrue(activity.view(R.id.onboardingAnimationContainer).isShown)
        // Each overlay is asserted with its resource name as the message, so a failure shows which
        // overlay was visible.
        listOf(R.id.fullscreenLoadingView, R.id.noSubscriptionsView, R.id.signInFailedView, R.id.noWiFiView)
            .forEach { assertFalse(activity.resources.getResourceEntryName(it), activity.view(it).isShown) }
        // "Get started" is enabled once the start animation ends (here: the background video can't be played).
        activity.awaitStartAnimationEnd()
        assertTrue(activity.view(R.id.onboardingMainButton).isEnabled)

        activity.click(R.id.onboardingMainButton)
        val shown = mutableListOf<OnboardingVideoType>()
        // Each pass records the screen type from the fragment's arguments and clicks on. The loop
        // ends when navigation leaves the video screen.
        while (activity.navController.currentDestination?.id == R.id.onboardingVideoFragment) {
            shown += OnboardingVideoFragmentArgs.fromBundle(activity.currentFragment!!.requireArguments()).screenType
            activity.click(R.id.onboardingVideoMainButton)
        }

        // The videos must appear once each, in enum order.
        assertEquals(OnboardingVideoType.entries, shown)
        assertEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun linkOnTheClipboardSignsInOnGetStartedAndOfflineShowsNoWiFi() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A plain-text link is put on the clipboard before launch, so it is there when the app
        // reads the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://kegel.example/start?deep_link_sub5=web-user-42"))
        val activity = StartedApp.launch()
        // Window focus is reported by hand so the clipboard read can begin.
        activity.onWindowFocusChanged(true)
        activity.awaitStartAnimationEnd()
        // The app reads the clipboard on its own scope once the window has focus.
        repeat(20) { if (runBlocking { withTimeoutOrNull(100) { koin<DeeplinkBusinessEventSubscriber>().event.first() } } == null) StartedApp.idle(1) }

        // Only one second of idling, so the loading overlay is caught while the sign-in is still
        // running.
        activity.click(R.id.onboardingMainButton, seconds = 1)
        assertTrue(activity.view(R.id.fullscreenLoadingView).isShown)
        // Four more seconds let the sign-in fail offline and show the no-WiFi view.
        StartedApp.idle(4)

        assertEquals(R.id.onboardingMainFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.view(R.id.noWiFiView).isShown)
        assertFalse(activity.view(R.id.onboardingAnimationContainer).isShown)
    }

    @Test
    fun proofsLeadToTheGoalChoiceAndThenThePaywall() {
        val activity = StartedApp.launch()
        // Navigates straight to the first proof, SEX, instead of going through the start screen.
        activity.navController.navigate(R.id.action_onboardingMainFragment_to_proofFragment, ProofFragmentArgs(Proof.SEX).toBundle())
        StartedApp.idle(2)

        val titles = mutableListOf<CharSequence>()
        while (activity.navController.currentDestination?.id == R.id.proofFragment) {
            titles += (activity.view(R.id.proofTitleTV) as android.widget.TextView).text
            activity.click(R.id.proofNextButton)
        }
        // The titles must follow the order of the Proof enum, one per screen.
        assertEquals(Proof.entries.map { activity.getString(it.titleId) }, titles.map { it.toString() })
        assertEquals(R.id.onboardingSelectGoalFragment, activity.navController.currentDestination?.id)

        activity.click(R.id.onboardingGoalButton)
        assertEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun leavingTheAppAfterTheOnboardingStartedSchedulesTheNotificationsWorker() {
        val activity = StartedApp.launch()
        activity.awaitStartAnimationEnd()
        activity.click(R.id.onboardingMainButton)
        // The count before the stop is the baseline, since WorkManager keeps work from earlier
        // tests.
        val before = activity.notificationWorkCount()

        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity)
        StartedApp.idle(2)

        // Exactly one worker entry is added for a stop after onboarding has begun.
        assertEquals(before + 1, activity.notificationWorkCount())
    }

    @Test
    fun leavingTheStartScreenOnAFirstLaunchSchedulesNothing() {
        val activity = StartedApp.launch()
        val before = activity.notificationWorkCount()

        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity)
        StartedApp.idle(2)

        // Without a click on get started, the stop adds no entry.
        assertEquals(before, activity.notificationWorkCount())
    }
}
