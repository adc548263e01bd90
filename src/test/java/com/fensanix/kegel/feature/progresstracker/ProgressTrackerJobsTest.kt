/*
 * Drives the progress-tracker screens end to end: each test seeds a returning user and any earlier
 * progress through Koin-resolved use cases or repositories, launches the app, opens the tracker
 * graph with a KegelTraining source and moves through it by clicks and a simulated press-and-hold.
 * After every step the nav controller's current destination is checked, and at the end the saved
 * measurement is read back through GetLastSqueezeMuscleProgressUseCase. Progress is seeded before
 * launch so the tracker sees it when it opens. The subscription state is set after launch and
 * before the graph is opened. Because the hold is timed by the real clock, saved durations may
 * come out one second longer.
 */
package com.fensanix.kegel.feature.progresstracker

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.progresstracker.domain.usecase.GetLastSqueezeMuscleProgressUseCase
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressUseCase
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.fensanix.kegel.koin
import com.fensanix.kegel.returningUser
import com.fensanix.kegel.subscribe
import org.junit.Test
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.feature.progresstracker.main.presentation.ProgressTrackerMainViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Calendar
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressTrackerJobsTest {

    /**
     * Clicks a view of the fragment now shown, then lets pending work run so the next assertion
     * sees the navigation the click caused; `currentFragment!!` fails at once if no fragment is
     * shown.
     */
    private fun FragmentActivity.click(id: Int) {
        currentFragment!!.requireView().findViewById<View>(id).performClick()
        StartedApp.idle()
    }

    /**
     * Both events carry the same downTime, and the UP event's time is down plus millis, so the
     * gesture looks like one press lasting millis; a 3100 ms call records 3 s, or 4 s when the
     * sleep overruns.
     */
    private fun hold(view: View, millis: Long) {
        val down = SystemClock.uptimeMillis()
        // The point (5, 5) lies inside the hold button, and a meta state of 0 means no modifier
        // keys.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        Thread.sleep(millis) // the screen times the hold by the wall clock
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 5f, 5f, 0))
        StartedApp.idle()
    }

    /**
     * A best of 10 s is stored before launch, so the 3.1 s hold is shorter and confirming it opens
     * the overwrite dialog; the dialog's secondary button saves the shorter result anyway and
     * returns to the main screen.
     */
    @Test
    fun shorterHoldThanTodaysBestAsksToOverwriteAndSavesOnConfirm() {
        returningUser()
        // saveProgress suspends, so runBlocking waits until the 10 s result is stored before the
        // app starts.
        runBlocking { koin<SqueezeMuscleProgressUseCase>().saveProgress(10) }
        val activity = StartedApp.launch()
        subscribe()
        // The graph reads its entry point from the "source" argument; this test enters as if
        // coming from kegel training.
        activity.navController.navigate(R.id.tracker_graph, bundleOf("source" to ProgressTrackerSourceArg.KegelTraining))
        StartedApp.idle()

        activity.click(R.id.progressTrackerMainButton)
        assertEquals(R.id.progressTrackerMeasurementFragment, activity.navController.currentDestination?.id)

        hold(activity.currentFragment!!.requireView().findViewById(R.id.holdButtonIV), 3100)
        assertEquals(R.id.progressTrackerMeasurementResultFragment, activity.navController.currentDestination?.id)

        activity.click(R.id.positiveButton)
        assertEquals(R.id.progressTrackerMeasurementResultOverwriteDialog, activity.navController.currentDestination?.id)
        // The overwrite dialog is looked for first among the current fragment's children and then
        // among the nav host's children; `first()` throws if neither holds a DialogFragment.
        val dialog = activity.currentFragment!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            ?: activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        dialog.requireView().findViewById<View>(R.id.dialogSecondaryButton).performClick()
        StartedApp.idle()

        assertEquals(R.id.progressTrackerMainFragment, activity.navController.currentDestination?.id)
        // The 3.1 s hold, timed by the wall clock (a loaded machine may count a second more).
        assertTrue(runBlocking { koin<GetLastSqueezeMuscleProgressUseCase>()() }!!.durationSeconds in 3..4)
    }

    /**
     * With no subscription, the measure button on the tracker's main screen opens the billing
     * screen instead of the measurement screen.
     */
    @Test
    fun unpaidUserAskingToMeasureIsSentToBilling() {
        returningUser()
        runBlocking { koin<SqueezeMuscleProgressUseCase>().saveProgress(10) }
        val activity = StartedApp.launch()
        Caltalia.testOnlySetSubscription(null) // the billing stand-in is process-wide: no subscription left from another test
        activity.navController.navigate(R.id.tracker_graph, bundleOf("source" to ProgressTrackerSourceArg.KegelTraining))
        StartedApp.idle()

        activity.click(R.id.progressTrackerMainButton)

        assertEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
    }

    /**
     * A workout is done today but nothing has been measured yet, so the tracker first shows the
     * are-you-ready screen; a 4.1 s hold is then saved without any overwrite question and appears
     * on the main screen.
     */
    @Test
    fun firstMeasurementAfterATrainingGoesThroughAreYouReadyAndFillsTheMainScreensChart() {
        returningUser()
        val today = Calendar.getInstance()
        // The repository is called on the IO dispatcher; year, month and day come straight from
        // Calendar, whose MONTH field counts from zero.
        runBlocking(Dispatchers.IO) { // a kegel workout done today, as the end of a workout saves it
            koin<UserProgressRepository>().saveDayWithProgress(UserProgressEntity(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), currentMonth = 1, currentDay = 1, currentSession = 1))
        }
        val activity = StartedApp.launch()
        subscribe()
        activity.navController.navigate(R.id.tracker_graph, bundleOf("source" to ProgressTrackerSourceArg.KegelTraining))
        StartedApp.idle()
        // The view model is looked up again on each call, so the function reads the main screen's
        // current state only while the main fragment is the one shown.
        fun mainState() = activity.currentFragment!!.getViewModel<ProgressTrackerMainViewModel>().viewState.value
        assertEquals(ProgressTrackerMeasurementState.Empty, mainState().measurementState)

        activity.click(R.id.progressTrackerMainButton) // no measurement yet, but a workout: are-you-ready first
        assertEquals(R.id.progressTrackerAreYouReadyFragment, activity.navController.currentDestination?.id)
        activity.click(R.id.readyButton)
        hold(activity.currentFragment!!.requireView().findViewById(R.id.holdButtonIV), 4100)
        assertEquals(R.id.progressTrackerMeasurementResultFragment, activity.navController.currentDestination?.id)
        activity.click(R.id.positiveButton) // nothing to overwrite today: saved at once

        assertEquals(R.id.progressTrackerMainFragment, activity.navController.currentDestination?.id)
        val saved = runBlocking { koin<GetLastSqueezeMuscleProgressUseCase>()() }!!.durationSeconds // 4 s, or 5 on a slow machine
        // The cast fails the test with a ClassCastException if the state is not Data; otherwise
        // the best result must equal the stored seconds.
        assertEquals(saved, (mainState().measurementState as ProgressTrackerMeasurementState.Data).bestResultSec)
        val chart = (mainState().progressState as ProgressTrackerProgressState.Progress).data
        // The stored seconds are compared as a float, so a 4 s result must give a last bar at y =
        // 4.0f.
        assertEquals(saved.toFloat(), chart.barDataList.last().y) // this week's bar holds today's result
        assertEquals(saved, chart.metadata.topResultSec)
    }
}
