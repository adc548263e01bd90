/*
 * Drives the stretching and fitness addons through the running app under Robolectric. Each test
 * opens an addon card from the plan tab, takes the Koin scope held by the addon's screen, and
 * calls that scope's use cases and view models directly instead of playing a workout. The
 * LocalServer class rule is shared by every test, and returningUser runs before each one.
 * Coroutine tests cancel or stop what they launch, since runBlocking waits for its children before
 * returning.
 */
package com.fensanix.kegel.feature.plan

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.sync.LocalServer
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.database.entity.fitness.FitnessProgressDao
import com.fensanix.kegel.database.entity.stretching.StretchingProgressDao
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetFitnessWorkoutCompletesCountUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.CompleteFitnessWorkoutUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.FitnessWorkoutDataUseCase
import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState as FitnessAutoSkipState
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessAutoSkipTutorialViewModel
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.returningUser
import com.fensanix.kegel.screens.main.billing.topFragment
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetIsNeedWorkoutRateUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.CompleteStretchingWorkoutUseCase
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.AutoSkipState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingAutoSkipTutorialViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutReadyAndRestTimerViewModel
import com.fensanix.kegel.tap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner

/**
 * The stretching and fitness workouts (StretchingWorkoutActivity, FitnessWorkoutActivity): the end of a workout as
 * the workout screen records it, and the rules its steps rest on. The activities themselves are not started here:
 * they build their steps only from videos already downloaded to files/video_assets, and those come from the media
 * host alone (see the last test). And a story the stretching FAQ opens (the stand-in server's) leaves the main screen be.
 */
@RunWith(RobolectricTestRunner::class)
class AddonWorkoutsJobsTest {
    /**
     * As a class rule, one server serves every test of the class rather than one per test.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServer()
    }

    @Before
    fun returning() = returningUser()

    /** The plan tab's [card] clicked; returns the activity and the addon's scope as its screen holds it. */
    private fun openFromPlan(card: Int, activity: FragmentActivity = StartedApp.launch()): Pair<FragmentActivity, Scope> {
        // planCard scans the whole list again on each poll, so this waits until the plan list is
        // bound and holds the card.
        idleUntil { activity.planCard(card) != null }
        activity.planCard(card)!!.performClick()
        // Polls for at most ten single idles for the addon's screen to replace the plan; if it has
        // not appeared, the cast below fails.
        repeat(10) { if (activity.currentFragment !is AndroidScopeComponent) StartedApp.idle(1) }
        return activity to (activity.currentFragment as AndroidScopeComponent).scope
    }

    @Test
    fun finishedStretchingWorkoutIsStoredForItsProgramAndAsksForARate() {
        val (_, scope) = openFromPlan(R.id.stretchingImage)

        // Runs the completion use case directly, with no workout screen started.
        runBlocking { scope.get<CompleteStretchingWorkoutUseCase>()() }

        val stored = runBlocking { koin<StretchingProgressDao>().getAll() }
        // Exactly one row is stored, tagged with the program that is current in the same scope.
        assertEquals(listOf(scope.get<GetCurrentProgramUseCase>()()), stored.map { it.programId })
        assertEquals(1, runBlocking { scope.get<GetStretchingWorkoutCompletesCountUseCase>()() })
        // One completed workout is enough for a rate to be asked.
        assertTrue(runBlocking { scope.get<GetIsNeedWorkoutRateUseCase>()() })
    }

    @Test
    fun whatIsStretchingStoryMovedOnAndClosedLeavesTheMainScreenAsItWas() {
        val (activity, _) = openFromPlan(R.id.stretchingImage)
        // This is a lambda, so each check reads the destination at that moment rather than at this
        // line.
        val destination = { activity.navController.currentDestination?.id }
        activity.findViewById<View>(R.id.infoButton).performClick()
        StartedApp.idle(2)
        activity.findViewById<View>(R.id.videoContainer).performClick()
        val story = { (topFragment(activity) as DialogFragment).requireDialog().window!!.decorView }
        // Gives the progress of the story's first segment, or null while the dialog or its
        // progress view is not yet laid out.
        val bar = { (story().findViewById<ViewGroup>(R.id.storyProgressView)?.getChildAt(0) as? ProgressBar)?.progress }
        idleUntil { topFragment(activity) is DialogFragment && bar() != null }

        // A tap on the right half moves the story on to its next video; then it is closed and the FAQ left.
        story().let { it.tap(it.width * 0.75f, it.height / 2f) }
        StartedApp.idle(1)
        // After the move, the first segment's bar reads 1000.
        assertEquals(1000, bar())
        story().findViewById<View>(R.id.closeImageView).performClick()
        StartedApp.idle(2)
        // Leaves the FAQ and returns to the stretching main screen.
        activity.onBackPressedDispatcher.onBackPressed()

        // Gives any wrong move to the tutorial ten rounds to show up; the wait ends without it,
        // and the assertion then checks that the main screen is still current.
        idleUntil(10) { destination() == R.id.stretchingTutorialFragment }
        assertEquals(R.id.mainStretchingFragment, destination())
    }

    @Test
    fun finishedFirstFitnessWorkoutIsStoredAndFitnessThenOpensOnItsMainScreen() {
        val (activity, scope) = openFromPlan(R.id.fitnessImage)
        // The first opening of fitness lands on its landing screen.
        assertEquals(R.id.fitnessLandingFragment, activity.navController.currentDestination?.id)

        runBlocking { scope.get<CompleteFitnessWorkoutUseCase>()() }
        assertEquals(1, runBlocking { koin<FitnessProgressDao>().getAll() }.size)
        assertEquals(1, runBlocking { scope.get<GetFitnessWorkoutCompletesCountUseCase>()() })

        // Goes back to the plan and keeps the plan itself (inclusive is false); the same activity
        // is then reused for the second opening.
        activity.navController.popBackStack(R.id.planFragment, false)
        StartedApp.idle(2)
        openFromPlan(R.id.fitnessImage, activity)
        // With a completed workout stored, the same card now opens the fitness main screen instead
        // of the landing.
        assertEquals(R.id.fitnessMainFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun secondTutorialSkippedInARowAsksForApprovalAndDisablingAllSkipsTutorialsFromTheNextWorkout() = runBlocking {
        val (_, scope) = openFromPlan(R.id.stretchingImage)
        val autoSkip = scope.get<StretchingAutoSkipTutorialViewModel>()
        // init runs in runBlocking's scope, and the yield lets it start before the skips below.
        val setting = launch { autoSkip.init() }
        yield()

        autoSkip.userSkippedTutorial(0)
        // A first skip, at step 0, only waits for a second one.
        assertEquals(AutoSkipState.NeedSecondSkip(0), autoSkip.isShowExerciseTutorialEnabled.first())
        autoSkip.userSkippedTutorial(2)
        // A second skip, at step 2, asks for approval instead of turning skipping on.
        assertEquals(AutoSkipState.NeedApproval, autoSkip.isShowExerciseTutorialEnabled.first())

        autoSkip.disableAllTutorial()
        // Runs up to twenty rounds of an idle and a yield, stopping once the saved setting has
        // come back as Skipped.
        repeat(20) { if (autoSkip.isShowExerciseTutorialEnabled.first() != AutoSkipState.Skipped) { StartedApp.idle(1); yield() } }
        // The job is cancelled here because runBlocking does not return while this child is still
        // running.
        setting.cancel()
        assertEquals(AutoSkipState.Skipped, autoSkip.isShowExerciseTutorialEnabled.first())
        // Read again from the scope, the view model reports auto-skip as enabled.
        assertTrue(scope.get<StretchingAutoSkipTutorialViewModel>().isAutoSkipEnabled())
    }

    @Test
    fun fitnessTutorialSkipsThreeStepsApartDoNotAskForApproval() = runBlocking {
        val (_, scope) = openFromPlan(R.id.fitnessImage)
        val autoSkip = scope.get<FitnessAutoSkipTutorialViewModel>()

        autoSkip.userSkippedTutorial(0)
        // The workout moves on to step 3 between the two skips.
        autoSkip.indexChanged(3)
        autoSkip.userSkippedTutorial(4)

        // The skip at step 4 starts a new pair rather than asking for approval, and auto-skip
        // stays off.
        assertEquals(FitnessAutoSkipState.NeedSecondSkip(4), autoSkip.isShowExerciseTutorialEnabled.first())
        assertFalse(autoSkip.isAutoSkipEnabled())
    }

    @Test
    fun restTimeGrowsByTenSecondsUpToTwoMinutes() = runBlocking {
        val timer = koin<StretchingWorkoutReadyAndRestTimerViewModel>()
        val ticks = mutableListOf<Int>()
        // Started undispatched, so the collector is subscribed before init or either increase
        // emits.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) {
            timer.timerEvent.collect { (it as? StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent.Tick)?.let { ticks += it.secUntilFinished } }
        }
        // The timer runs in runBlocking's scope, so stopTimer below has to end it before the test
        // can return.
        timer.init(this)

        // 30 grows by ten to 40; 115 would reach 125 and is capped at 120.
        timer.increaseTimer(30)
        timer.increaseTimer(115)
        // Three yields let the collector take the emitted ticks before it is cancelled.
        repeat(3) { yield() }
        collecting.cancel()
        timer.stopTimer()

        assertEquals(listOf(40, 120), ticks)
    }

    @Test
    fun fitnessWorkoutIsNotBuiltWhileItsVideosAreNotDownloaded() {
        val (_, scope) = openFromPlan(R.id.fitnessImage)

        // runCatching around runBlocking turns the use case's thrown exception into a value the
        // test can check.
        val failure = runCatching { runBlocking { scope.get<FitnessWorkoutDataUseCase>()() } }.exceptionOrNull()

        assertTrue(failure is IllegalStateException)
    }
}
