/*
 * Runs the intimate-age feature through the started app under Robolectric. Each journey test
 * prepares the stage through the stage use case, launches, grants a subscription and drives the
 * screens by navigation, view clicks and Compose semantics clicks. It then checks the destination
 * and the stored stage. The later tests call the domain use cases from Koin directly to pin the
 * day counts, recap order, stage transitions and survey questions the journeys rely on. The
 * file-level helpers look only inside the current destination's fragment view, so a click never
 * reaches a screen that is still leaving.
 */
package com.fensanix.kegel.feature.intimateage

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.caltalia.sdk.Caltalia
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.sync.IntimateAgeDataSyncState
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.core.navigation.framework.controller.intimateage.IntimateAgeExternalNavigationController
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.main.presentation.IntimateAgeMainViewModel
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState
import com.fensanix.kegel.feature.intimateage.main.ui.IntimateAgeMainFragment
import com.fensanix.kegel.navController
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.fensanix.kegel.koin
import com.fensanix.kegel.returningUser
import com.fensanix.kegel.subscribe
import org.junit.Before
import org.junit.Test
import org.junit.Assert.assertNull
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.IntimateAgeFeatureScreenHandler
import com.fensanix.kegel.feature.intimateage.common.navigation.handlers.model.IntimateAgeFeatureScreen
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * Each test runs under Robolectric with its own application instance, built by TestApp.
 */
@RunWith(RobolectricTestRunner::class)
class IntimateAgeJobsTest {

    /** The application's start loads the stage on its own scope: state prepared before that is done may be overwritten. */
    @Before
    fun letTheStartSettle() = StartedApp.idle(2)

    @Test
    fun newUserGoesFromIntroStoriesThroughStoryAndQuizIntoSurvey() {
        returningUser()
        val activity = StartedApp.launch()
        subscribe()
        activity.openFromPlanWidget()
        // No stage was prepared, so the entry lands on the intro stories and the stage reads
        // InIntro.
        assertEquals(R.id.intimateAgeIntroStoriesFragment, activity.navController.currentDestination?.id)
        assertEquals(IntimateAgeProgressStage.InIntro, runBlocking { koin<IntimateAgeProgressStageUseCase>().getStage() })

        activity.clickText("Learn more")
        assertEquals(R.id.intimateAgeStoryFragment, activity.navController.currentDestination?.id)
        // finishButton is a classic view, found inside the current destination's fragment view.
        activity.view(R.id.finishButton).performClick()
        StartedApp.idle()
        assertEquals(R.id.intimateAgeIntroQuizFragment, activity.navController.currentDestination?.id)

        // Starting the quiz opens the age question and moves the stage to InSurvey.
        activity.clickText("Take the quiz")
        assertEquals(R.id.intimateAgeSurveyAgeFragment, activity.navController.currentDestination?.id)
        assertEquals(IntimateAgeProgressStage.InSurvey, runBlocking { koin<IntimateAgeProgressStageUseCase>().getStage() })
    }

    @Test
    fun measurementIntroLeadsThroughTheTrackerToTimerCongrats() {
        returningUser()
        // Marked before launch, so the entry opens the measurement intro instead of the intro
        // stories.
        runBlocking { koin<IntimateAgeProgressStageUseCase>().introSurveyFinished() }
        val activity = StartedApp.launch()
        subscribe()
        activity.openFromPlanWidget()
        assertEquals(R.id.intimateAgeTakeMeasurementIntroFragment, activity.navController.currentDestination?.id)
        activity.clickText("Start measurement")
        assertEquals(R.id.progressTrackerAreYouReadyFragment, activity.navController.currentDestination?.id)
        activity.view(R.id.readyButton).performClick()
        StartedApp.idle()
        val button = activity.view(R.id.holdButtonIV)
        // Both events share one down time. The up event is stamped 3 100 ms later, matching the
        // real sleep between them.
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        Thread.sleep(3100) // the tracker times the hold by the wall clock
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 3100, MotionEvent.ACTION_UP, 5f, 5f, 0))
        StartedApp.idle()
        // Releasing after the hold shows the measurement result. Confirming it ends the
        // measurement and starts the timer.
        assertEquals(R.id.progressTrackerMeasurementResultFragment, activity.navController.currentDestination?.id)
        activity.view(R.id.positiveButton).performClick()
        StartedApp.idle()
        assertEquals(R.id.intimateAgeTimerCongratsFragment, activity.navController.currentDestination?.id)
        assertTrue(runBlocking { koin<IntimateAgeProgressStageUseCase>().getStage() } is IntimateAgeProgressStage.InTimer)
        activity.clickText("Finish")
        assertEquals(R.id.intimateAgeMainFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun unlockedTabWithoutAgeShowsNoWifiAndRetryOfflineKeepsItAfterAFailedSync() {
        returningUser()
        // The stage jumps straight to unlocked with no age stored, so the main screen has nothing
        // to show and falls back to NoWifi.
        runBlocking { koin<IntimateAgeProgressStageUseCase>().unlockFinished() }
        val activity = StartedApp.launch()
        subscribe()
        activity.findViewById<View>(R.id.intimate_age_graph).performClick()
        StartedApp.idle()
        val viewModel = (activity.currentFragment as IntimateAgeMainFragment).getViewModel<IntimateAgeMainViewModel>()
        assertTrue(viewModel.viewState.value.mainScreenState is MainScreenState.NoWifi)

        // The clickable part of the retry control is the nested backgroundButton inside the
        // noWiFiRetryButton layout.
        activity.currentFragment!!.requireView().findViewById<View>(R.id.noWiFiRetryButton)
            .findViewById<View>(R.id.backgroundButton).performClick()
        StartedApp.idle(1)
        // Shortly after the click the retry is still running, so the state shows loading.
        assertTrue((viewModel.viewState.value.mainScreenState as MainScreenState.NoWifi).state.isLoading)
        StartedApp.idle(5)

        // After the retry has ended the screen is still NoWifi, now without loading.
        val state = viewModel.viewState.value.mainScreenState as MainScreenState.NoWifi
        assertFalse(state.state.isLoading)
        // withTimeout limits the wait for the flow's first value to one second. That value is the
        // Failed state, so the retry ran a sync and the sync failed.
        assertTrue(runBlocking { withTimeout(1000) { koin<SyncIntimateAgeDataUseCase>().syncStatusFlow.first() } } is IntimateAgeDataSyncState.Failed)
    }

    @Test
    fun unpaidUserOpeningTheTabIsSentToBilling() {
        returningUser()
        // A timer stage starting now; opening the tab still requires a subscription.
        runBlocking { koin<IntimateAgeProgressStageUseCase>().introMeasurementFinished(OffsetDateTime.now()) }
        val activity = StartedApp.launch()
        Caltalia.testOnlySetSubscription(null) // the billing stand-in is process-wide: no subscription left from another test
        // Lets the app see that no subscription is active before the tab is clicked.
        StartedApp.idle(1)
        activity.findViewById<View>(R.id.intimate_age_graph).performClick()
        StartedApp.idle()

        // Without a subscription the tab leads to billing instead of the feature.
        assertEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun paidUserInTimerOpensTabFromBottomNavigationAndSeesCountdown() {
        returningUser()
        // The timer started 3 days and 1 hour ago. Of its 21 days, 17 days and 23 hours remain,
        // shown in whole days as 17.
        runBlocking { koin<IntimateAgeProgressStageUseCase>().introMeasurementFinished(OffsetDateTime.now().minusDays(3).minusHours(1)) }
        val activity = StartedApp.launch()
        subscribe()

        // The bottom navigation item carries the feature graph's id, so clicking it opens the tab.
        activity.findViewById<View>(R.id.intimate_age_graph).performClick()
        StartedApp.idle()

        assertEquals(R.id.intimateAgeMainFragment, activity.navController.currentDestination?.id)
        val fragment = activity.currentFragment as IntimateAgeMainFragment
        val state = fragment.getViewModel<IntimateAgeMainViewModel>().viewState.value.mainScreenState
        // A cast used as a statement: it throws ClassCastException unless the screen is
        // LockedTimer, and it smart-casts state for the next line.
        state as MainScreenState.LockedTimer
        assertEquals("17", state.state.timer.days)
    }

    // ---- rules the jobs rest on ----

    @Test
    fun entryScreenCountsWholeTimerDaysAndOffersEachRecapUntilWatched() = runBlocking {
        val stages = koin<IntimateAgeProgressStageUseCase>()
        val handler = koin<IntimateAgeFeatureScreenHandler>()
        // Restarts the timer the given days ago, shifted by minutes, so a positive minutes value
        // lands just short of that many whole days. It then asks which entry screen applies.
        suspend fun screenAfter(days: Long, minutes: Long): IntimateAgeFeatureScreen {
            stages.introMeasurementFinished(OffsetDateTime.now().minusDays(days).plusMinutes(minutes))
            return handler.handle()
        }
        assertEquals(IntimateAgeFeatureScreen.Timer, screenAfter(7, 1)) // a minute short of the 7th whole day
        // One minute past 7 whole days gives the seven-day recap, which has not been watched yet.
        assertEquals(IntimateAgeFeatureScreen.TimerRecapSeven, screenAfter(7, -1))
        koin<IntimateAgeRecapWatchedStepUseCase>().markAsWatched(IntimateAgeRecapStep.SEVEN)
        // With seven watched, day 13 shows the plain timer; a watched recap is not offered again.
        assertEquals(IntimateAgeFeatureScreen.Timer, screenAfter(13, 0))
        // Just past 14 days the fourteen-day recap is offered.
        assertEquals(IntimateAgeFeatureScreen.TimerRecapFourteen, screenAfter(14, -1))
        koin<IntimateAgeRecapWatchedStepUseCase>().markAsWatched(IntimateAgeRecapStep.FOURTEEN)
        assertEquals(IntimateAgeFeatureScreen.TimerFinalSurvey, screenAfter(21, -1)) // the final survey whatever was watched
    }

    @Test
    fun unlockStepsKeepTheTimerStartAndRefuseAStageWithoutOne() = runBlocking {
        val stages = koin<IntimateAgeProgressStageUseCase>()
        // A timer start 22 days back, carried through each unlock step.
        val start = OffsetDateTime.now().minusDays(22)
        stages.introMeasurementFinished(start)
        stages.unlockSurveyStarted()
        stages.unlockSurveyFinished()
        // The unlock stage still holds the original start, with Measure as its unlock state after
        // both survey steps.
        assertEquals(IntimateAgeProgressStage.InUnlockFeature(start, IntimateAgeFeatureUnlockState.Measure), stages.getStage())

        stages.unlockFinished()
        // unlockSurveyStarted needs a stage with a timer start. InUnlockedFeature has none, so the
        // call throws IllegalStateException.
        val refused = runCatching { stages.unlockSurveyStarted() }.exceptionOrNull()
        assertTrue(refused is IllegalStateException)
        // The refused call leaves the stage unchanged.
        assertEquals(IntimateAgeProgressStage.InUnlockedFeature, stages.getStage())
    }

    @Test
    fun laterSurveysLeaveOutTheAgeQuestionAndOnlyTheLastAnswerEndsThem() = runBlocking {
        val questions = koin<IntimateAgeSurveyQuestionsUseCase>()
        val initial = questions.getAllQuestions(IntimateAgeSurveyType.Initial)
        // Only the initial survey begins with the age question.
        assertTrue(initial.first() is IntimateAgeSurveyQuestion.Age)
        for (type in listOf(IntimateAgeSurveyType.Repeat, IntimateAgeSurveyType.Recount)) {
            // Repeat and Recount ask the initial questions without the first one, in the same
            // order.
            assertEquals(initial.drop(1), questions.getAllQuestions(type))
        }
        // The next question after a given id follows list order. After the last one the next
        // question is null, which ends the survey.
        assertEquals(initial[2], questions.getNextQuestion(IntimateAgeSurveyType.Repeat, initial[1].id))
        assertNull(questions.getNextQuestion(IntimateAgeSurveyType.Repeat, initial.last().id))
    }
}

/** Intimate age opened from the plan tab's widget, as the plan screen opens it. */
internal fun FragmentActivity.openFromPlanWidget() {
    // The controller is resolved from Koin's global context, with this activity's navController as
    // its parameter.
    GlobalContext.get().get<IntimateAgeExternalNavigationController> { parametersOf(navController) }
        .navigateToIntimateAge(IntimateAgeFeatureEntryPointArg.Plan)
    StartedApp.idle()
}

/** Clickable Compose nodes of the current screen (not of one still leaving), by their merged text and content description. */
internal fun FragmentActivity.clickables(): List<Pair<String, SemanticsNode>> {
    val out = mutableListOf<Pair<String, SemanticsNode>>()
    fun collect(node: SemanticsNode) {
        // Only nodes with an OnClick action are listed. Their children are still walked, so nested
        // clickables are listed too.
        if (node.config.contains(SemanticsActions.OnClick)) {
            // The label is all texts joined, followed by all content descriptions joined, with no
            // separator between the two parts. Callers match by substring, so either part can be
            // searched.
            out += (node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty() +
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString().orEmpty()) to node
        }
        node.children.forEach(::collect)
    }
    fun walk(v: View) {
        // as a Compose test rule does: lay out what composition added (Robolectric draws no frame that would)
        if (v is RootForTest) collect(v.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // Walks only the current destination's fragment view. If navigation has not placed it yet, the
    // result is an empty list.
    screen()?.let(::walk)
    return out
}

/** The view of the current destination's fragment, once navigation has put it in place (the navigator tags it with its entry's id). */
internal fun FragmentActivity.screen(): View? = supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
    .findFragmentByTag(navController.currentBackStackEntry!!.id)?.view

/**
 * Runs the node's click lambda directly, with no touch event; !! throws if the action has no
 * lambda.
 */
internal fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

internal fun FragmentActivity.clickText(text: String) {
    // Runs 20 rounds and idles one step in each round where no label contains the text. After a
    // match, the remaining rounds only rebuild the list.
    repeat(20) { if (clickables().none { it.first.contains(text, ignoreCase = true) }) StartedApp.idle(1) }
    // Clicks the first match in tree order. If none appeared, first throws NoSuchElementException.
    clickables().first { it.first.contains(text, ignoreCase = true) }.second.click()
    StartedApp.idle()
}

/**
 * screen()!! throws when the current destination's fragment view is not in place yet.
 */
internal fun FragmentActivity.view(id: Int): View = screen()!!.findViewById(id)
