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
import com.fensanix.kegel.koin
import com.fensanix.kegel.returningUser
import com.fensanix.kegel.subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressTrackerJobsTest {

    private fun FragmentActivity.click(id: Int) {
        currentFragment!!.requireView().findViewById<View>(id).performClick()
        StartedApp.idle()
    }

    private fun hold(view: View, millis: Long) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        Thread.sleep(millis) // the screen times the hold by the wall clock
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 5f, 5f, 0))
        StartedApp.idle()
    }

    @Test
    fun shorterHoldThanTodaysBestAsksToOverwriteAndSavesOnConfirm() {
        returningUser()
        runBlocking { koin<SqueezeMuscleProgressUseCase>().saveProgress(10) }
        val activity = StartedApp.launch()
        subscribe()
        activity.navController.navigate(R.id.tracker_graph, bundleOf("source" to ProgressTrackerSourceArg.KegelTraining))
        StartedApp.idle()

        activity.click(R.id.progressTrackerMainButton)
        assertEquals(R.id.progressTrackerMeasurementFragment, activity.navController.currentDestination?.id)

        hold(activity.currentFragment!!.requireView().findViewById(R.id.holdButtonIV), 3100)
        assertEquals(R.id.progressTrackerMeasurementResultFragment, activity.navController.currentDestination?.id)

        activity.click(R.id.positiveButton)
        assertEquals(R.id.progressTrackerMeasurementResultOverwriteDialog, activity.navController.currentDestination?.id)
        val dialog = activity.currentFragment!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            ?: activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        dialog.requireView().findViewById<View>(R.id.dialogSecondaryButton).performClick()
        StartedApp.idle()

        assertEquals(R.id.progressTrackerMainFragment, activity.navController.currentDestination?.id)
        assertEquals(3, runBlocking { koin<GetLastSqueezeMuscleProgressUseCase>()() }?.durationSeconds)
    }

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
}
