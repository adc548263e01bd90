package com.fensanix.kegel.screens.main.trainig

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.tutorial.BeforeYouStartFragmentArgs
import com.fensanix.kegel.screens.workout.WorkoutFragmentDirections
import com.fensanix.kegel.screens.main.discover.DiscoverFragmentArgs
import com.fensanix.kegel.screens.main.trainig.data.DifficultyData
import com.fensanix.kegel.screens.main.trainig.data.PremiumData
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Jobs 23-30: the kegel training tab and what it opens, reached from the start after onboarding. */
@RunWith(RobolectricTestRunner::class)
class KegelTrainingJobsTest {

    /** The state the app keeps once onboarding is done (and, if asked, once the checklist was shown / completed). */
    private fun start(checklistShown: Boolean = true, checklistDone: Boolean = false, paid: Boolean = false): FragmentActivity {
        // The billing stand-in keeps its user between tests: each test says whether its user has paid.
        Caltalia.testOnlySetSubscription(if (paid) CaltaliaSubscription("kegel.month", System.currentTimeMillis() + DAY, true) else null)
        StartedApp.idle(1)
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromSelectGoal()
            if (checklistShown) koin.get<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
            if (checklistDone) koin.get<ChecklistProgressUseCase>().setChecklistProgress(3)
        }
        return StartedApp.launch().also { StartedApp.idle(2) }
    }

    private fun FragmentActivity.click(id: Int, seconds: Int = 2) {
        findViewById<View>(id).performClick()
        StartedApp.idle(seconds)
    }

    private fun FragmentActivity.openTrainingTab() {
        assertEquals(R.id.planFragment, destination)
        click(R.id.KegelTrainingImage, 3)
        assertEquals(R.id.vibroTrainingsFragment, destination)
    }

    private val FragmentActivity.destination get() = navController.currentDestination?.id

    private fun FragmentActivity.topDialog(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

    private fun runClock(seconds: Int) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) }

    private fun FragmentActivity.trainingItems(): List<Any> =
        (findViewById<RecyclerView>(R.id.kegelTrainingRV).adapter as DelegatesAdapter<*>).items.filterNotNull()

    @Test
    fun newUserAfterOnboardingIsLedIntoTheChecklistAndItsActiveStepOpensTheFreeUserStory() {
        val activity = start(checklistShown = false)

        assertEquals(R.id.trainingChecklistFragment, activity.destination)
        // An unpaid user can't close the checklist; its three steps are listed.
        assertFalse(activity.findViewById<View>(R.id.closeIV).isShown)
        val list = activity.findViewById<RecyclerView>(R.id.trainingRV)
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(R.id.storyChecklistFreeUserFragment, activity.destination)
    }

    @Test
    fun unpaidUserSeesThePremiumCardAndStartingASessionOpensThePaywall() {
        val activity = start()
        activity.openTrainingTab()

        assertTrue(activity.trainingItems().contains(PremiumData(isSubscribed = false)))
        activity.click(R.id.completeTwoSessionsStartSessionButton, 3)
        assertEquals(R.id.billingFragment, activity.destination)
    }

    @Test
    fun paidUserWithTheChecklistNotDoneIsSentToTheChecklistAndMayCloseIt() {
        val activity = start(paid = true)
        activity.openTrainingTab()

        activity.click(R.id.completeTwoSessionsStartSessionButton, 3)
        assertEquals(R.id.trainingChecklistFragment, activity.destination)
        assertTrue(activity.findViewById<View>(R.id.closeIV).isShown)
    }

    @Test
    fun paidUserRunsASessionWithItsCountdownPauseAndExitDialog() {
        val activity = start(checklistDone = true, paid = true)
        activity.openTrainingTab()
        activity.click(R.id.completeTwoSessionsStartSessionButton, 2)
        assertEquals(R.id.workoutFragment, activity.destination)
        // The start countdown runs first, and the exit button does nothing until it ends.
        assertTrue(activity.findViewById<View>(R.id.startTimerTV).isShown)
        activity.click(R.id.exitBtn, 1)
        assertEquals(R.id.workoutFragment, activity.destination)
        runClock(5)
        assertFalse(activity.findViewById<View>(R.id.startTimerTV).isShown)

        // Exit pauses the session and asks; "no, go back" leaves it paused.
        activity.click(R.id.exitBtn, 1)
        assertEquals(R.id.exitDialog, activity.destination)
        activity.topDialog().requireView().findViewById<View>(R.id.dialogMainButton).performClick()
        StartedApp.idle(1)
        val pause = activity.findViewById<TextView>(R.id.pauseBtn)
        assertEquals(activity.getString(R.string.continue_), pause.text.toString())
        activity.click(R.id.pauseBtn, 1)
        assertEquals(activity.getString(R.string.pause), pause.text.toString())

        // "Yes, quit" leaves the session for the training tab.
        activity.click(R.id.exitBtn, 1)
        activity.topDialog().requireView().findViewById<View>(R.id.dialogSecondaryButton).performClick()
        StartedApp.idle(2)
        assertEquals(R.id.vibroTrainingsFragment, activity.destination)
    }

    @Test
    fun finishedFirstSessionOpensItsCompletedScreen() {
        val activity = start(checklistDone = true, paid = true)
        activity.openTrainingTab()
        activity.click(R.id.completeTwoSessionsStartSessionButton, 2)
        // What the workout screen does when its view model reports the first session done.
        activity.navController.navigate(WorkoutFragmentDirections.actionWorkoutFragmentToCompleteFirstSessionFragment(1, true))
        StartedApp.idle(3)
        assertEquals(R.id.completeFirstSessionFragment, activity.destination)
        assertEquals("1/2", activity.findViewById<TextView>(R.id.completeFirstSessionProgressTV).text.toString())
    }

    @Test
    fun difficultyCardOpensChangeDifficultyAndTheChosenLevelIsStored() {
        val activity = start()
        activity.openTrainingTab()
        val items = activity.trainingItems()
        val pos = items.indexOfFirst { it is DifficultyData }
        assertEquals(2, (items[pos] as DifficultyData).currentDifficultyLevel)
        val list = activity.findViewById<RecyclerView>(R.id.kegelTrainingRV)
        list.scrollToPosition(pos)
        StartedApp.idle(1)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(R.id.profileChangeDifficultyFragment, activity.destination)

        val levels = activity.findViewById<RecyclerView>(R.id.profileDifficultyRecycler)
        levels.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(4, GlobalContext.get().get<ProfileRepository>().getCurrentDifficultyLevel())
        assertEquals(R.id.vibroTrainingsFragment, activity.destination)
    }

    @Test
    fun discoverOfNewExercisesLeadsToTheirTutorial() {
        val activity = start(checklistDone = true, paid = true)
        activity.openTrainingTab()
        activity.navController.navigate(
            R.id.action_vibroTrainingsFragment_to_discoverFragment,
            DiscoverFragmentArgs(intArrayOf(R.string.trembling)).toBundle(),
        )
        StartedApp.idle(2)
        assertEquals(R.id.discoverFragment, activity.destination)
        activity.click(R.id.learnButton, 2)
        assertEquals(R.id.exerciseTutorialFragment, activity.destination)
    }

    @Test
    fun beforeYouStartLeadsToTheFindTheRightMusclesStory() {
        val activity = start()
        activity.openTrainingTab()
        // As the tab's router opens it for a user without progress.
        activity.navController.navigate(R.id.beforeYouStart, BeforeYouStartFragmentArgs(PFStoryDestination.KEGEL_TRAINING).toBundle())
        StartedApp.idle(2)
        assertEquals(R.id.beforeYouStart, activity.destination)
        activity.click(R.id.nextButton, 2)
        assertEquals(R.id.howToFindRightMusclesFragment, activity.destination)
    }

    private companion object {
        const val DAY = 86_400_000L
    }
}
