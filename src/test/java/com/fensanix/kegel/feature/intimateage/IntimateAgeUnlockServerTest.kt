/*
 * Robolectric tests that drive the intimate-age feature end to end against a LocalServer shared by
 * the whole class. Each test first seeds state through Koin use cases, and firstMeasuredOnServer
 * also pushes that state to the server with the sync use case. Only then does it launch the app
 * and subscribe. The UI is driven through clicks, semantics actions and raw touch events. Tests
 * then check the navigation destination, the progress stage from stage() and stored data.
 * answerSurvey and measureFromItsIntro are the shared UI steps; destination listeners are attached
 * only after the first screen, so they record the later moves.
 */
package com.fensanix.kegel.feature.intimateage

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.tap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeFeatureUnlockState
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.core.sync.LocalServer
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.core.sync.ServerTestSupport.loggedInAccount
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.feature.intimateage.main.presentation.IntimateAgeMainViewModel
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartColumn
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.ui.IntimateAgeMainFragment
import com.fensanix.kegel.feature.intimateage.measurement.domain.usecase.IntimateAgeMeasurementProgressResultUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyAnswerUseCase
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.returningUser
import com.fensanix.kegel.subscribe
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Intimate-age jobs from the start against the stand-in server: survey, 14-day recap story, 21-day unlock through analyzing to the unlocked tab, recount. */
@RunWith(RobolectricTestRunner::class)
class IntimateAgeUnlockServerTest {
    companion object {
        @JvmField
        @ClassRule
        val server = LocalServer()
    }

    /**
     * Destinations that answerSurvey counts as still being inside the survey; reaching any other
     * destination ends its loop.
     */
    private val surveyScreens = setOf(R.id.intimateAgeSurveyAgeFragment, R.id.intimateAgeSurveyOptionsFragment, R.id.intimateAgeSurveyScaleFragment)

    /** Answers each question as a user does (an age typed, else the first option or value), then Next/Submit and the consent's Continue. */
    private fun FragmentActivity.answerSurvey() {
        // Labels that are never picked as answers; the empty string covers clickable nodes that
        // carry no text.
        val controls = setOf("", "Back", "Close", "Next", "Submit")
        // Allows at most 20 questions; the normal exit is the return once the destination leaves
        // the survey screens.
        repeat(20) {
            if (navController.currentDestination?.id !in surveyScreens) return
            // The back-stack entry marks the current question; a new question is a new entry, so
            // the === checks below tell whether navigation happened.
            val question = navController.currentBackStackEntry
            // Waits up to 20 idle steps while only control buttons are clickable, so the
            // question's answers are on screen before one is picked.
            repeat(20) { if (clickables().all { it.first in controls }) StartedApp.idle(1) }
            val nodes = clickables()
            // A node that supports SetText is the age field and gets "35", which the first test
            // then finds stored as Age(1, 35); otherwise the first non-control clickable is the
            // chosen option or scale value.
            nodes.firstOrNull { it.second.config.contains(SemanticsActions.SetText) }
                ?.let { it.second.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("35")) }
                ?: nodes.first { it.first !in controls }.second.click()
            // One idle step lets the answer take effect before Next or Submit is pressed.
            StartedApp.idle(1)
            clickables().last { it.first == "Next" || it.first == "Submit" }.second.click()
            // Waits while the same entry is current and no Continue is shown; either a new screen
            // or a consent prompt ends the wait.
            repeat(20) { if (navController.currentBackStackEntry === question && clickables().none { it.first == "Continue" }) StartedApp.idle(1) }
            // Still on the question means a consent prompt is up, so its Continue is pressed; if
            // there is none, the outer loop answers this question again.
            if (navController.currentBackStackEntry === question) clickables().lastOrNull { it.first == "Continue" }?.let { it.second.click(); StartedApp.idle() }
        }
    }

    /** From the measurement intro: the tracker's are-you-ready, a 3 s hold of its button (timed by the wall clock), then save. */
    private fun FragmentActivity.measureFromItsIntro() {
        clickText("Start measurement")
        view(R.id.readyButton).performClick()
        StartedApp.idle()
        // The hold is real time: the down event, a 3.1 s Thread.sleep, then an up event stamped
        // 3100 ms later. That is why the unlock test expects the new measurement to be 3 or 4
        // seconds.
        val button = view(R.id.holdButtonIV)
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        Thread.sleep(3100)
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 3100, MotionEvent.ACTION_UP, 5f, 5f, 0))
        StartedApp.idle()
        // The positive button saves the measurement, which starts the analysis.
        view(R.id.positiveButton).performClick()
    }

    /**
     * Sets the first measurement 14 days and one hour back, so the timer is past day 14 when the
     * app launches, then waits until the start screen offers the recap.
     */
    private fun startedFourteenDaysIntoTheTimer(email: String): FragmentActivity {
        firstMeasuredOnServer(email, OffsetDateTime.now().minusDays(14).minusHours(1))
        val activity = StartedApp.launch()
        subscribe()
        idleUntil(10) { activity.navController.currentDestination?.id == R.id.intimateAgeRecapFourteenDaysAvailableFragment }
        return activity
    }

    /**
     * Reads the progress stage synchronously so that assertions can compare it right after UI
     * steps.
     */
    private fun stage() = runBlocking { koin<IntimateAgeProgressStageUseCase>().getStage() }

    /** A logged-in user whose first survey (real age 40) and measurement (8 s) [start] ago the app's sync has posted to the server. */
    private fun firstMeasuredOnServer(email: String, start: OffsetDateTime) = runBlocking {
        // The order matters: the account is logged in before the survey answer, measurement and
        // timer start are saved locally, and the sync runs last so it posts all of them.
        returningUser()
        loggedInAccount(email)
        koin<IntimateAgeSurveyAnswerUseCase>().run { saveAnswer(IntimateAgeSurveyQuestionWithAnswer.Age(1, 40)); markCompleted() }
        koin<IntimateAgeMeasurementProgressResultUseCase>().saveMeasurementResult(8, start)
        // The timer counts from start, which is why the callers move start back by 14, 21 or 60
        // days.
        koin<IntimateAgeProgressStageUseCase>().introMeasurementFinished(start)
        koin<SyncIntimateAgeDataUseCase>()()
    }

    /**
     * A user who has finished the intro takes the quiz from the plan widget; answerSurvey's
     * choices should give 15 stored answers and the InMeasurement stage, and Continue leads to the
     * measurement intro.
     */
    @Test
    fun surveyOptionsAndScaleAnswersAreSavedThenAnswersScreenLeadsToMeasurement() {
        returningUser()
        runBlocking { koin<IntimateAgeProgressStageUseCase>().introFinished() }
        val activity = StartedApp.launch()
        subscribe()
        activity.openFromPlanWidget()
        activity.clickText("Take the quiz")

        activity.answerSurvey()

        assertEquals(R.id.intimateAgeSurveyAnswerFragment, activity.navController.currentDestination?.id)
        assertEquals(IntimateAgeProgressStage.InMeasurement, stage())
        val answers = runBlocking { koin<IntimateAgeSurveyRepository>().getAllQuestionAnswers() }
        assertEquals(15, answers.size)
        assertEquals(IntimateAgeSurveyQuestionWithAnswer.Age(1, 35), answers.first { it.questionId == 1 })
        activity.clickText("Continue")
        assertEquals(R.id.intimateAgeTakeMeasurementIntroFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun afterTwentyOneDaysRepeatSurveyAndMeasureAreAnalyzedIntoTheUnlockedTabWithTrends() {
        // Twenty-one days and one hour after the first measurement, the plan widget opens the
        // unlock congratulations.
        firstMeasuredOnServer("unlock@test.example", OffsetDateTime.now().minusDays(21).minusHours(1))
        val activity = StartedApp.launch()
        subscribe()
        activity.openFromPlanWidget()
        assertEquals(R.id.intimateAgeUnlockTwentyOneDaysCongratsFragment, activity.navController.currentDestination?.id)

        // The analyzing screen passes by before the final wait ends, so destinations are recorded
        // rather than read at the end.
        val visited = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        activity.clickText("See my progress")
        activity.answerSurvey()
        activity.clickText("Continue")
        activity.measureFromItsIntro()
        // idleUntil gets the limit 60 here because the analysis runs between the save and the main
        // screen.
        idleUntil(60) { activity.navController.currentDestination?.id == R.id.intimateAgeMainFragment }

        assertTrue(R.id.intimateAgeAnalyzingFragment in visited)
        assertEquals(IntimateAgeProgressStage.InUnlockedFeature, stage())
        val state = (activity.currentFragment as IntimateAgeMainFragment).getViewModel<IntimateAgeMainViewModel>().viewState.value.mainScreenState
        state as MainScreenState.Unlocked
        assertEquals("40", state.intimateAge) // the server's age for the real age the first survey gave
        val trends = state.itemList.filterIsInstance<IntimateAgeMainUnlockedItem.AgeTrends>().single()
        assertTrue(trends.chart.columns.any { it is AgeTrendChartColumn.Real && it.isCurrent })
        val measured = state.itemList.filterIsInstance<IntimateAgeMainUnlockedItem.Measurement>().single()
        assertEquals(8, measured.last.seconds) // the first measurement, against today's 3 s hold
        assertTrue(measured.now.seconds in 3..4)
    }

    /**
     * The recap story is played by tapping with animation frames paused, then left to finish; the
     * watched step, the stored SecondWeek recap and a widget that no longer offers the recap are
     * checked.
     */
    @Test
    fun fourteenDaysIntoTheTimerTheStartOffersTheRecapWhoseStoryPlaysOnce() {
        val activity = startedFourteenDaysIntoTheTimer("recap@test.example")
        assertEquals(R.id.intimateAgeRecapFourteenDaysAvailableFragment, activity.navController.currentDestination?.id) // the start offers it
        val visited = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }

        // Animation frames follow the looper's clock, so the story's first slide stays while it is tapped.
        ShadowChoreographer.setPaused(true)
        activity.clickText("Open recap")
        val progress = activity.screen()!!.findViewById<ViewGroup>(R.id.intimateAgeRecapStoryProgressView)
        // A lambda, not a list, because the progress segments are added only once the slides load.
        val segments = { (0 until progress.childCount).map { progress.getChildAt(it) as ProgressBar } }
        idleUntil(10) { segments().size > 1 && segments()[0].progress > 0 } // its slides have come and play
        // 1000 is a full segment: the first slide has started but is not finished.
        assertTrue(segments()[0].progress < 1000 && progress.isShown)
        // A tap on the right half of the story, where a user taps, moves it on to the next slide.
        val window = progress.rootView
        window.tap(window.width * 0.75f, window.height * 0.6f)
        StartedApp.idle(1)
        // The tap filled the first segment and started the second.
        assertEquals(1000, segments()[0].progress)
        assertTrue(segments()[1].progress < 1000)
        ShadowChoreographer.setPaused(false)
        // The story plays its slides (the server's second-week recap) to the end, then closes as watched.
        idleUntil {
            activity.navController.currentDestination?.id !in setOf(R.id.intimateAgeRecapStoryFragment, R.id.intimateAgeRecapFourteenDaysAvailableFragment)
        }
        assertEquals(IntimateAgeRecapStep.FOURTEEN, runBlocking { koin<IntimateAgeRecapWatchedStepUseCase>().getWatchedStep() })
        assertTrue(R.id.intimateAgeRecapStoryFragment in visited)
        assertTrue(runBlocking { koin<IntimateAgeRecapDataUseCase>().getRecap(IntimateAgeRecapType.SecondWeek) } is IntimateAgeRecap.SecondWeek)

        activity.openFromPlanWidget() // a watched recap is not offered again: the timer tab opens
        assertEquals(R.id.intimateAgeMainFragment, activity.navController.currentDestination?.id)
    }

    /**
     * The age was computed 31 days ago, one day past the 30-day recount window, so the start
     * screen should offer a recount; taking it runs the survey, measurement and analysis again.
     */
    @Test
    fun thirtyDaysAfterTheAgeWasComputedTheStartOffersARecountThatComputesItAgain() {
        // An unlocked user whose age the server computed 31 days ago, from a second measurement posted through the app's sync.
        val now = OffsetDateTime.now()
        firstMeasuredOnServer("recount@test.example", now.minusDays(60))
        runBlocking {
            val stages = koin<IntimateAgeProgressStageUseCase>()
            // The stage use case is stepped through the unlock in order: survey started, survey
            // finished, second measurement of 6 s dated 31 days ago, measurement finished, sync,
            // then unlock finished.
            stages.unlockSurveyStarted(); stages.unlockSurveyFinished()
            koin<IntimateAgeMeasurementProgressResultUseCase>().saveMeasurementResult(6, now.minusDays(31))
            stages.unlockMeasurementFinished()
            koin<SyncIntimateAgeDataUseCase>()()
            stages.unlockFinished()
        }
        val activity = StartedApp.launch()
        subscribe()
        idleUntil(10) { activity.navController.currentDestination?.id == R.id.intimateAgeRecountAvailableFragment }
        assertEquals(R.id.intimateAgeRecountAvailableFragment, activity.navController.currentDestination?.id) // the start offers it
        val visited = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }

        activity.clickText("Take the final survey")
        // Pressing the button alone moves the stage to the recount's survey step.
        assertEquals(IntimateAgeProgressStage.InAgeRecount(IntimateAgeFeatureUnlockState.Survey), stage())
        activity.answerSurvey()
        activity.clickText("Continue")
        activity.measureFromItsIntro()
        idleUntil(60) { activity.navController.currentDestination?.id == R.id.intimateAgeMainFragment }

        assertTrue(R.id.intimateAgeAnalyzingFragment in visited)
        assertEquals(IntimateAgeProgressStage.InUnlockedFeature, stage())
        // The recount's new age carries today's calculation date, replacing the one from 31 days
        // ago.
        assertEquals(now.toLocalDate(), runBlocking { koin<IntimateAgeUserAgeUseCase>().getUserAge() }!!.calculationDate.toLocalDate())
    }

    /**
     * A touch held for 400 ms of real time in the middle of the slide is lifted at (1, 1) on the
     * top edge; the first segment's progress must then grow past its value at release.
     */
    @Test
    fun recapSlideHeldThenReleasedOnTheTopEdgePlaysOn() {
        val activity = startedFourteenDaysIntoTheTimer("hold@test.example")
        ShadowChoreographer.setPaused(true)
        activity.clickText("Open recap")
        val progress = activity.screen()!!.findViewById<ViewGroup>(R.id.intimateAgeRecapStoryProgressView)
        // Reads 0 until the first child is a ProgressBar, so the wait below can poll before the
        // slides exist.
        val first = { (progress.getChildAt(0) as? ProgressBar)?.progress ?: 0 }
        idleUntil(10) { progress.childCount > 1 && first() > 0 }

        // A finger held on the slide pauses it; slid up and lifted on the top edge, the slide plays on.
        val story = activity.view(R.id.intimateAgeRecapStoryEventsViewGroup)
        val down = SystemClock.uptimeMillis()
        story.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, story.width / 2f, story.height / 2f, 0))
        Thread.sleep(400) // a hold, timed by the wall clock
        story.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val released = first()
        StartedApp.idle(1)
        ShadowChoreographer.setPaused(false)

        assertTrue(first() > released)
    }
}
