/*
 * Both tests start the app from its launcher activity without calling returningUser. The first
 * checks that the hand-off ends in MainActivity at the onboarding destination. The second
 * recreates MainActivity, idles, and checks that the resumed instance holds exactly one fragment
 * tagged SexologyInProgressFragment.
 */
package com.fensanix.kegel

import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.screens.onboarding.main.ui.OnboardingMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchGoesFromSplashToMainAndOpensOnboarding() {
        val activity = StartedApp.launch()

        assertTrue(activity is MainActivity)
        assertEquals(R.id.onboardingMainFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.currentFragment is OnboardingMainFragment)
    }

    @Test
    fun recreatedMainKeepsOneSexologyProgressFragment() {
        StartedApp.launch().recreate()
        StartedApp.idle()

        // single() also fails the test if recreation leaves no resumed MainActivity, or more than
        // one.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "SexologyInProgressFragment" })
    }
}
