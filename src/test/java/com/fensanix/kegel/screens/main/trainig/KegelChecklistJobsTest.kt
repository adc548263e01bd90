package com.fensanix.kegel.screens.main.trainig

import android.Manifest
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import com.fensanix.kegel.screens.storychecklist.StoryChecklistFragment
import com.fensanix.kegel.screens.storychecklist.StoryChecklistFragmentArgs
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.storyexercisechecklist.StoryExerciseChecklistFragmentArgs
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.tap
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 30: the training checklist's story screens and the trial reminder, reached from the start (offline). */
@RunWith(RobolectricTestRunner::class)
class KegelChecklistJobsTest {

    /** A user past onboarding whom the app leads into the checklist at [progress]. */
    private fun startInChecklist(progress: Int = 0, paid: Boolean = true): FragmentActivity {
        Caltalia.testOnlySetSubscription(if (paid) CaltaliaSubscription("kegel.month", System.currentTimeMillis() + 86_400_000L, true) else null)
        StartedApp.idle(1)
        runBlocking {
            koin<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromSelectGoal()
            koin<ChecklistProgressUseCase>().setChecklistProgress(progress)
        }
        return StartedApp.launch().also {
            StartedApp.idle(2)
            assertEquals(R.id.trainingChecklistFragment, it.destination)
        }
    }

    private val FragmentActivity.destination get() = navController.currentDestination?.id

    private fun FragmentActivity.clickItem(position: Int) {
        findViewById<RecyclerView>(R.id.trainingRV).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        StartedApp.idle(2)
    }

    /** A view of the top destination's fragment (the story screens are shown as dialogs over the checklist). */
    private fun FragmentActivity.view(id: Int): View = topFragment().requireView().findViewById(id)

    private fun FragmentActivity.topFragment() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

    /** The checklist's router, as its screens use it, for what a story screen does at the end of its videos. */
    private fun FragmentActivity.checklistRouter(): ChecklistInternalRouter =
        GlobalContext.get().get { parametersOf(navController) }

    private fun FragmentActivity.click(id: Int) {
        view(id).performClick()
        StartedApp.idle(2)
    }

    @Test
    fun paidUsersFirstStepOpensTheTrainingStoryWhichOfflineWaitsOnItsVideosAndClosesToTheChecklist() {
        val activity = startInChecklist()
        activity.clickItem(0)
        assertEquals(R.id.storyChecklistFragment, activity.destination)
        assertTrue(activity.view(R.id.storyNoInternetPoorView).isShown)
        activity.click(R.id.closeIV)
        assertEquals(R.id.trainingChecklistFragment, activity.destination)
    }

    @Test
    fun trainingStoryWhoseNextVideoIsDownloadedAndIntactHidesThePoorInternetView() {
        val activity = startInChecklist()
        activity.clickItem(0)
        val viewModel = (activity.topFragment() as StoryChecklistFragment).viewModel
        assertTrue(viewModel.downloadInProgressState.value)
        // The extended explainer's videos arrive as the download manager stores them (file name to file URI), each one
        // a video the metadata reader accepts.
        val app = RuntimeEnvironment.getApplication()
        koin<Storage>().checklistVideos = ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData.associateWith { name ->
            Uri.fromFile(File(app.filesDir, "video_assets/checklist_video/$name")).toString().also {
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(it)), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
            }
        }
        // What the story does when the user moves past the last loaded video; the main looper is not run, so only the
        // check's own result is read.
        viewModel.showPoorInternetIfNeeded(ChecklistMediaCategory.EXTENDED_EXPLAINER)
        repeat(100) { if (viewModel.downloadInProgressState.value) Thread.sleep(50) }
        Thread.sleep(500)
        assertFalse(viewModel.downloadInProgressState.value)
    }

    @Test
    fun thirdStepOpensTheExerciseStoryWhichOfflineWaitsOnItsVideosAndClosesToTheChecklist() {
        val activity = startInChecklist(progress = 2)
        activity.clickItem(2)
        assertEquals(R.id.storyExerciseChecklistFragment, activity.destination)
        assertTrue(activity.view(R.id.storyExerciseNoInternetPoorView).isShown)
        // A tap on the right half asks to skip the unwatched video: the story refuses with its warning, which stays
        // in place (it fades out to invisible a second later, never back to gone).
        activity.view(R.id.checklistStoryExerciseViewGroup).let { it.tap(it.width * 0.75f, it.height / 2f) }
        StartedApp.idle(1)
        assertNotEquals(View.GONE, activity.view(R.id.skipExerciseTV).visibility)
        activity.click(R.id.closeExerciseIV)
        assertEquals(R.id.trainingChecklistFragment, activity.destination)
    }

    @Test
    fun trainingStoryEndAsksWhetherTheUserIsReadyAndNotYetReturnsToTheChecklist() {
        val activity = startInChecklist()
        activity.clickItem(0)
        val story = StoryChecklistFragmentArgs.fromBundle(activity.topFragment().requireArguments())
        // What the story screen does when its first videos end (they come from the media host).
        activity.checklistRouter().navigate(ChecklistDestination.CheckListReadyDialog(storyDestination = story.storyDestination))
        StartedApp.idle(2)
        assertEquals(R.id.checklistReadyDialog, activity.destination)
        activity.click(R.id.checklistReadyDialogNegativeBtn)
        assertEquals(R.id.trainingChecklistFragment, activity.destination)
    }

    /** The third step's exercise story, ended as its videos end, and its short holding started: the exercise runs. */
    private fun startShortHoldingExercise(): Pair<FragmentActivity, PFStoryDestination> {
        val activity = startInChecklist(progress = 2)
        activity.clickItem(2)
        val story = StoryExerciseChecklistFragmentArgs.fromBundle(activity.topFragment().requireArguments()).storyDestination
        // What the exercise story does when its videos end.
        activity.checklistRouter().navigate(ChecklistDestination.CheckListShortHoldingDialog(story))
        StartedApp.idle(2)
        assertEquals(R.id.shortHoldingDialog, activity.destination)
        // The exercise's animation frames then follow the looper's clock instead of all running at once.
        ShadowChoreographer.setPaused(true)
        activity.view(R.id.checklistShortHoldingStartBtn).performClick()
        StartedApp.idle(1)
        assertEquals(R.id.exerciseChecklistFragment, activity.destination)
        return activity to story
    }

    @Test
    fun exerciseStoryEndOffersTheShortHoldingWhoseExerciseRunsAndCanBeExplained() {
        val (activity) = startShortHoldingExercise()
        assertFalse(activity.view(R.id.exerciseExplainBtn).isShown)
        assertEquals(activity.getString(R.string.shortHolding), (activity.view(R.id.exerciseDescription) as TextView).text.toString())
        // Its buttons show a few seconds into the exercise; "explain" pauses it and asks.
        StartedApp.idle(3)
        assertTrue(activity.view(R.id.exerciseExplainBtn).isShown)
        activity.click(R.id.exerciseExplainBtn)
        assertEquals(R.id.exerciseClarifyDialog, activity.destination)
    }

    @Test
    fun theExerciseStepEndsInTheCongratsStoryWhichClosesToTheTrainingTabBelowTheChecklist() {
        val (activity, story) = startShortHoldingExercise()
        StartedApp.idle(3)
        // Start after the holding explains the trembling; what the screen does when that ends and Start is tapped.
        activity.click(R.id.exerciseStartBtn)
        assertEquals(R.id.exerciseChecklistFragment, activity.destination)
        activity.checklistRouter().navigate(ChecklistDestination.ExerciseCheckList(storyDestination = story))
        StartedApp.idle(2)
        assertEquals(R.id.storyChecklistFragment, activity.destination)
        // Reached from the start, the checklist lies above the training tab, where the congrats story returns.
        activity.click(R.id.closeIV)
        assertEquals(R.id.vibroTrainingsFragment, activity.destination)
    }

    @Test
    fun buyingTheChecklistGiftLeadsToTheTrialReminderWhichSchedulesItAndReturnsToTheChecklist() {
        val activity = startInChecklist(paid = false)
        GlobalContext.get().get<ChecklistExternalFeatureRouter> { parametersOf(activity.navController) }
            .openGiftBilling(GiftBillingMediaType.SEVEN_DAYS_GIFT)
        StartedApp.idle(2)
        assertEquals(R.id.giftBillingFragment, activity.destination)
        // The purchase succeeds in the store (only the test's own call makes the user paid).
        Caltalia.testOnlySetSubscription(CaltaliaSubscription("kegel.gift", System.currentTimeMillis() + 86_400_000L * 7, true))
        StartedApp.idle(3)
        assertEquals(R.id.trialReminderFragment, activity.destination)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.click(R.id.activateReminderBtn)
        assertNotNull(runBlocking { koin<TrialReminderRepository>().getTrialReminderTime() })
        assertEquals(R.id.trainingChecklistFragment, activity.destination)
    }
}
