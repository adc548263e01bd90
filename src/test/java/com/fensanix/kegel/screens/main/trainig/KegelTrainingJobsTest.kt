/*
 * Robolectric tests drive the launched app through the kegel training tab. Each test seeds state
 * through the Koin container (subscription, onboarding and checklist flags, storage counters),
 * launches the activity, clicks views and asserts the navigation destination. Time moves only when
 * the test advances the main looper, through StartedApp.idle or awaitState, so every click is
 * followed by an idle before the destination is read. startSession chains start and
 * openTrainingTab to put a paid user onto a running workout. tap, playToItsEnd and awaitState then
 * control how far that session's timers run.
 */
package com.fensanix.kegel.screens.main.trainig

import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.tap
import com.fensanix.kegel.feature.intimateage.clickables
import com.fensanix.kegel.feature.intimateage.click
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.api.model.workoutprogress.ServerUserWorkoutProgress
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.main.trainig.common.domain.WorkoutVibrationController
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutVibrationStateUseCase
import com.fensanix.kegel.screens.tutorial.BeforeYouStartFragmentArgs
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import com.fensanix.kegel.views.StepNavigatorView
import com.fensanix.kegel.views.TextToolbar
import com.willy.ratingbar.BaseRatingBar
import org.robolectric.shadows.ShadowChoreographer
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
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Jobs 23-30: the kegel training tab and what it opens, reached from the start after onboarding. */
@RunWith(RobolectricTestRunner::class)
class KegelTrainingJobsTest {

    /** The state the app keeps once onboarding is done (and, if asked, once the checklist was shown / completed). */
    private fun start(checklistShown: Boolean = true, checklistDone: Boolean = false, paid: Boolean = false): FragmentActivity {
        // The billing stand-in keeps its user between tests: each test says whether its user has paid.
        Caltalia.testOnlySetSubscription(if (paid) CaltaliaSubscription("kegel.month", System.currentTimeMillis() + DAY, true) else null)
        // The app is idled before its Koin container is read, so the use cases below come from the
        // started app.
        StartedApp.idle(1)
        val koin = GlobalContext.get()
        // The flags are written synchronously, before launch, so the activity reads them on its
        // first screen. A checklist progress of 3 matches the three checklist steps that the
        // new-user test counts.
        runBlocking {
            koin.get<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromSelectGoal()
            if (checklistShown) koin.get<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
            if (checklistDone) koin.get<ChecklistProgressUseCase>().setChecklistProgress(3)
        }
        // Two seconds of idling let the first destination settle before callers assert it.
        return StartedApp.launch().also { StartedApp.idle(2) }
    }

    /**
     * Clicks, then advances the clock by seconds so the resulting navigation completes. Slower
     * transitions pass 3.
     */
    private fun FragmentActivity.click(id: Int, seconds: Int = 2) {
        findViewById<View>(id).performClick()
        StartedApp.idle(seconds)
    }

    /**
     * Expects to begin on the plan screen, where the training image switches to the training tab.
     */
    private fun FragmentActivity.openTrainingTab() {
        assertEquals(R.id.planFragment, destination)
        click(R.id.KegelTrainingImage, 3)
        assertEquals(R.id.vibroTrainingsFragment, destination)
    }

    /**
     * Null while the nav controller has no destination, so an equality check fails instead of
     * throwing.
     */
    private val FragmentActivity.destination get() = navController.currentDestination?.id

    /**
     * The last child fragment of the nav host is the one on top, which for a dialog destination is
     * the dialog. The !! fails the test if the nav host is absent.
     */
    private fun FragmentActivity.topDialog(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

    /** The view of the dialog destination [id], once it has been shown. */
    private fun FragmentActivity.dialogView(id: Int): View {
        // Both conditions are polled, because a current destination alone does not mean the
        // dialog's view already holds its main button.
        assertTrue(awaitState(2) { destination == id && topDialog().view?.findViewById<View>(R.id.dialogMainButton) != null })
        return topDialog().requireView()
    }

    /** Runs the clock in 100 ms steps until [done] holds (at most [seconds]); the session's timers run with it. */
    private fun awaitState(seconds: Int = 10, done: () -> Boolean): Boolean {
        // seconds * 10 polls of 100 ms each cover the requested looper time. The default of 10
        // gives 100 polls.
        repeat(seconds * 10) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // The short real sleep lets work on other threads post back to the main looper before
            // the next poll.
            Thread.sleep(10)
        }
        // One last check after the final step, so a state reached during the last 100 ms still
        // counts.
        return done()
    }

    /**
     * A paid user past the checklist starts today's session from the training tab; it opens on its countdown.
     * Animation frames then follow the looper's clock instead of all running at once, so the session plays at its pace.
     */
    private fun startSession(sessionsDoneToday: Int = 0): FragmentActivity = start(checklistDone = true, paid = true).apply {
        // Writing the session counter before opening the tab makes the started session the day's
        // next one: 2 leads to the third session, as the third-session test asserts.
        if (sessionsDoneToday > 0) GlobalContext.get().get<Storage>().setCurrentSessionSync(sessionsDoneToday)
        ShadowChoreographer.setPaused(true)
        openTrainingTab()
        findViewById<View>(R.id.completeTwoSessionsStartSessionButton).performClick()
        // The countdown view being shown marks the workout as started. awaitState's default of 10
        // seconds bounds the wait.
        assertTrue(awaitState { destination == R.id.workoutFragment && findViewById<View>(R.id.startTimerTV)?.isShown == true })
    }

    /** Clicks [id] and runs only what is due now: the clock stands still, so a paused session stays where it is. */
    private fun FragmentActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // idle() runs only the tasks already due, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The countdown, then every step of the session (a rest between exercises moves the step tabs) to its end. */
    private fun FragmentActivity.playToItsEnd() = repeat(90) { if (destination == R.id.workoutFragment) StartedApp.idle(1) }

    /**
     * Reads the items straight from the list's DelegatesAdapter, so cards scrolled off screen are
     * included. Null entries are dropped.
     */
    private fun FragmentActivity.trainingItems(): List<Any> =
        (findViewById<RecyclerView>(R.id.kegelTrainingRV).adapter as DelegatesAdapter<*>).items.filterNotNull()

    /**
     * An EXACTLY spec of the current size makes a manual measure keep the root view as large as it
     * is.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * checklistShown = false leaves the checklist unseen, so the app routes straight to it after
     * onboarding.
     */
    @Test
    fun newUserAfterOnboardingIsLedIntoTheChecklistAndItsActiveStepOpensTheFreeUserStory() {
        val activity = start(checklistShown = false)

        assertEquals(R.id.trainingChecklistFragment, activity.destination)
        // An unpaid user can't close the checklist; its three steps are listed.
        assertFalse(activity.findViewById<View>(R.id.closeIV).isShown)
        val list = activity.findViewById<RecyclerView>(R.id.trainingRV)
        assertEquals(3, list.adapter!!.itemCount)
        // The row is clicked through its view holder, which must already be laid out, or the !!
        // fails.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(R.id.storyChecklistFreeUserFragment, activity.destination)
        // Offline, the story waits on its videos behind the poor-internet view (its try again).
        val story = activity.topDialog().requireView()
        assertTrue(story.findViewById<View>(R.id.storyFreeUserNoInternetPoorView).isShown)
        // A tap on the right half asks to skip the unwatched video: the story refuses with its warning, which the next
        // layout keeps. The layout is run by hand: idling would play the offline video's 10,000,000 ms progress out.
        story.findViewById<View>(R.id.checklistStoryViewGroup).let { it.tap(it.width * 0.75f, it.height / 2f) }
        story.rootView.run { measure(exactly(width), exactly(height)); layout(0, 0, width, height) }
        assertEquals(View.VISIBLE, story.findViewById<View>(R.id.skipTV).visibility)
    }

    /**
     * The defaults of start() give an unpaid user whose checklist was already shown, so the tab
     * opens without the checklist in the way.
     */
    @Test
    fun unpaidUserSeesThePremiumCardAndStartingASessionOpensThePaywall() {
        val activity = start()
        activity.openTrainingTab()

        // PremiumData is compared by equality, so the card must carry isSubscribed = false
        // exactly.
        assertTrue(activity.trainingItems().contains(PremiumData(isSubscribed = false)))
        // Three seconds allow the navigation to the paywall to complete.
        activity.click(R.id.completeTwoSessionsStartSessionButton, 3)
        assertEquals(R.id.billingFragment, activity.destination)
    }

    /**
     * A paid user whose checklist progress was never set still has to finish the checklist before
     * a session.
     */
    @Test
    fun paidUserWithTheChecklistNotDoneIsSentToTheChecklistAndMayCloseIt() {
        val activity = start(paid = true)
        activity.openTrainingTab()

        activity.click(R.id.completeTwoSessionsStartSessionButton, 3)
        assertEquals(R.id.trainingChecklistFragment, activity.destination)
        // Unlike the new unpaid user, a paid user sees the close button.
        assertTrue(activity.findViewById<View>(R.id.closeIV).isShown)
    }

    /**
     * tap is used instead of click here so the countdown and pause state are not advanced by
     * idling.
     */
    @Test
    fun paidUserRunsASessionWithItsCountdownPauseAndExitDialog() {
        val activity = startSession()
        // The exit button does nothing until the start countdown ends.
        activity.tap(R.id.exitBtn)
        assertEquals(R.id.workoutFragment, activity.destination)
        // As soon as the countdown ends (pause becomes enabled), exit pauses the session and asks.
        assertTrue(awaitState { activity.findViewById<View>(R.id.pauseBtn).isEnabled })
        assertFalse(activity.findViewById<View>(R.id.startTimerTV).isShown)
        activity.tap(R.id.exitBtn)

        // "No, go back" leaves it paused; pause/continue toggles it.
        activity.dialogView(R.id.exitDialog).findViewById<View>(R.id.dialogMainButton).performClick()
        // The dialog is dismissed asynchronously, so the return to the workout is polled.
        assertTrue(awaitState(2) { activity.destination == R.id.workoutFragment })
        val pause = activity.findViewById<TextView>(R.id.pauseBtn)
        // The continue_ label shows the session is still paused.
        assertEquals(activity.getString(R.string.continue_), pause.text.toString())
        activity.tap(R.id.pauseBtn)
        assertEquals(activity.getString(R.string.pause), pause.text.toString())

        // Paused again, exit shows again, and "yes, quit" leaves the session for the training tab.
        activity.tap(R.id.pauseBtn)
        assertTrue(activity.findViewById<View>(R.id.exitBtn).isShown)
        activity.tap(R.id.exitBtn)
        activity.dialogView(R.id.exitDialog).findViewById<View>(R.id.dialogSecondaryButton).performClick()
        // Quitting pops back to the training tab within three seconds.
        assertTrue(awaitState(3) { activity.destination == R.id.vibroTrainingsFragment })
    }

    /**
     * A whole first session: it plays to its completed screen and is stored; a rating below five asks for a comment,
     * then the difficulty ("too easy" raises it), the reminders offered after the day's first session, and intimate
     * age, whose close returns to the tab, which shows the stored session.
     */
    @Test
    fun finishedFirstSessionOpensItsCompletedScreen() {
        val activity = startSession()
        // playToItsEnd idles one second at a time only while the workout is current, so it stops
        // as soon as the completed screen opens.
        activity.playToItsEnd()
        assertEquals(R.id.completeFirstSessionFragment, activity.destination)
        // The squeezes vibrated (the workout's vibration setting is on unless the user turns it off).
        assertTrue(shadowOf(GlobalContext.get().get<Vibrator>()).milliseconds > 0)
        // One session done reads 1/2, just as the second session's screen later reads 2/2.
        assertEquals("1/2", activity.findViewById<TextView>(R.id.completeFirstSessionProgressTV).text.toString())
        // The finished session is stored: the next one is the second.
        assertEquals(1, GlobalContext.get().get<Storage>().currentSession)

        assertTrue(activity.findViewById<View>(R.id.completeFirstSessionRateView).isShown)
        // The rating is set directly, with no touch. A value of 4 is below five, which routes to
        // the comment screen.
        activity.findViewById<BaseRatingBar>(R.id.completeFirstSessionRatingBar).rating = 4f
        activity.click(R.id.completeFirstSessionContinueBtn)
        assertEquals(R.id.commentSessionFragment, activity.destination)
        activity.click(R.id.commentSessionSubmitButton)
        assertEquals(R.id.rateDifficultyFragment, activity.destination)
        // Choosing an option needs only a short idle.
        activity.click(R.id.rateDifficultyEasy, 1)
        activity.click(R.id.rateDifficultyContinueButton)
        assertEquals(R.id.messageDifficultyFragment, activity.destination)
        assertEquals(activity.getString(R.string.difficultyRate_increasedTrainingsTitle), activity.findViewById<TextView>(R.id.messageDifficultyTitleTV).text.toString())
        // The level went from 2, a fresh user's level as the difficulty-card test shows, to 3
        // after "too easy".
        assertEquals(3, GlobalContext.get().get<ProfileRepository>().getCurrentDifficultyLevel())

        // The reminders open on a new schedule; its tooltip and back, then back again, leave them unset.
        activity.click(R.id.messageDifficultyContinueButton, 3)
        assertEquals(R.id.reminderScheduleFragment, activity.destination)
        activity.click(R.id.reminderTooltipButton, 1)
        activity.onBackPressedDispatcher.onBackPressed()
        StartedApp.idle(2)
        assertEquals(R.id.workoutRemindersFragment, activity.destination)
        // Leaving the reminders unset lets the post-session flow continue to intimate age.
        activity.onBackPressedDispatcher.onBackPressed()
        StartedApp.idle(3)
        assertEquals(R.id.intimateAgeIntroStoriesFragment, activity.destination)

        // The close control is found by its label through clickables(), not by a view id.
        activity.clickables().first { it.first == "Close" }.second.click()
        StartedApp.idle(3)
        assertEquals(R.id.vibroTrainingsFragment, activity.destination)
        // After one session on day 1 of month 1, the tab reads 1/2, Month 1 and Day 1.
        assertEquals("1/2", activity.findViewById<TextView>(R.id.progressTV).text.toString())
        assertEquals("Month 1", activity.findViewById<TextView>(R.id.progressMonthTv).text.toString())
        assertEquals("Day 1", activity.findViewById<TextView>(R.id.progressDayTv).text.toString())
        // A paid user gets no premium card.
        assertTrue(activity.trainingItems().none { it is PremiumData })
    }

    /** The day's third session plays to the third completed screen, whose rating bar is five stars wide. */
    @Test
    fun thirdSessionOfTheDayEndsOnItsCompletedScreenRatedOutOfFiveStars() {
        // With two sessions already stored, this is the third, and the stored counter then reaches
        // 3.
        val activity = startSession(sessionsDoneToday = 2)
        activity.playToItsEnd()
        assertEquals(R.id.completeThirdSessionFragment, activity.destination)
        assertEquals(3, GlobalContext.get().get<Storage>().currentSession)

        // A tap on the third star as drawn rates three; one on the row's last star rates five.
        val bar = activity.findViewById<RatingBar>(R.id.completeThirdSessionRatingBar)
        // The intrinsic width of the progress drawable is taken as the width of one star.
        val star = bar.progressDrawable.intrinsicWidth
        // paddingLeft plus 2.75 stars lands three quarters into the third star. With 40 px stars
        // and no padding that is x = 110, which rates 3.
        bar.tap(bar.paddingLeft + star * 2.75f, bar.height / 2f)
        assertEquals(3f, bar.rating)
        // The bar's last pixel lies inside the fifth star, which rates 5.
        bar.tap(bar.width - 1f, bar.height / 2f)
        assertEquals(5f, bar.rating)
    }

    /** Left as it opens, before its circle fills, the second session's completed screen still counts it on return. */
    @Test
    fun secondSessionLeftAsItsCompletedScreenOpensShowsTwoOfTwoOnReturn() {
        val activity = startSession(sessionsDoneToday = 1)
        // Polls up to 90 seconds of looper time and stops the moment the completed screen opens,
        // before its own animations run.
        assertTrue(awaitState(90) { activity.destination == R.id.completeSecondSessionFragment })
        // Pausing, stopping and then restarting the activity through the instrumentation acts like
        // the user leaving and returning.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(activity); callActivityOnStop(activity)
            callActivityOnRestart(activity); callActivityOnStart(activity); callActivityOnResume(activity)
        }
        StartedApp.idle(2)
        // The counter reads 2/2 even though the screen's circle never filled before the stop.
        assertEquals("2/2", activity.findViewById<TextView>(R.id.completeSecondSessionProgressTV).text.toString())
    }

    @Test
    fun workoutPulsesFollowTheVibrationSettingReadAtEachPulse() = runBlocking {
        // Only the app's startup is needed here; no screen is opened.
        StartedApp.idle(1)
        val koin = GlobalContext.get()
        val setting = koin.get<KegelTrainingWorkoutVibrationStateUseCase>()
        val vibrator = shadowOf(koin.get<Vibrator>())
        setting.setWorkoutVibrationState(false)
        // The same call is made with the setting off and then on, so the setting is the only
        // difference between the two results.
        koin.get<WorkoutVibrationController>().vibrate(0.6f)
        // The vibrator's recorded total stays 0, because the setting is read when the pulse fires.
        assertEquals(0L, vibrator.milliseconds)
        setting.setWorkoutVibrationState(true)
        koin.get<WorkoutVibrationController>().vibrate(0.6f)
        assertTrue(vibrator.milliseconds > 0)
    }

    @Test
    fun stepInfoDuringASessionPausesItAndLeadsToTheExerciseTutorial() {
        val activity = startSession()
        assertTrue(awaitState { activity.findViewById<View>(R.id.pauseBtn).isEnabled })
        // The step navigator's center button opens the info for the current step.
        activity.findViewById<StepNavigatorView>(R.id.stepNavigatorView).centerButton.performClick()
        // The first exercise of the day's first session, and the session waits paused behind it.
        val dialog = activity.dialogView(R.id.stepInfoDialog)
        assertEquals(activity.getString(R.string.trembling), dialog.findViewById<TextView>(R.id.dialogTitleTV).text.toString())
        assertEquals(activity.getString(R.string.continue_), activity.findViewById<TextView>(R.id.pauseBtn).text.toString())
        // The secondary button leads on to the exercise tutorial.
        dialog.findViewById<View>(R.id.dialogSecondaryButton).performClick()
        assertTrue(awaitState(3) { activity.destination == R.id.exerciseTutorialFragment })
    }

    @Test
    fun tooHardAtTheLowestLevelKeepsItAndAsksWhy() {
        // Level 1 is stored before start, so the session and the difficulty screens see the lowest
        // level.
        GlobalContext.get().get<ProfileRepository>().updateDifficultyLevel(1)
        val activity = startSession()
        activity.playToItsEnd()
        activity.click(R.id.completeFirstSessionContinueBtn)
        // Skipping the session comment goes straight to the difficulty rating.
        activity.click(R.id.commentSessionSkipBtn)
        activity.click(R.id.rateDifficultyHard, 1)
        activity.click(R.id.rateDifficultyContinueButton)
        assertEquals(R.id.commentDifficultyFragment, activity.destination)
        assertEquals(activity.getString(R.string.difficultyRate_inputLowestTitle), activity.findViewById<TextView>(R.id.commentDifficultyTitleTV).text.toString())
        // "Hard" at level 1 cannot lower the level, so it stays 1 and the user is asked why
        // instead.
        assertEquals(1, GlobalContext.get().get<ProfileRepository>().getCurrentDifficultyLevel())
        activity.findViewById<TextView>(R.id.commentDifficultyEditText).text = "too hard"
        // Sent; after the day's first session a user without reminders is offered them.
        activity.click(R.id.commentDifficultySubmitButton, 3)
        // The parent graph is compared, not a single screen of the reminders flow.
        assertEquals(R.id.reminders_graph, activity.navController.currentDestination?.parent?.id)
    }

    @Test
    fun aFailedDayShowsTheFailScreenOverTheTrainingTabAndClosingItClearsTheState() {
        val failed = GlobalContext.get().get<KegelTrainingWorkoutFailedStateUseCase>()
        // The failed state is written before launch, so the tab finds it the first time it opens.
        runBlocking { failed.setWorkoutProgressStateAsFailed() }
        val activity = start()
        // The image is clicked directly, because openTrainingTab would assert the normal training
        // destination.
        activity.click(R.id.KegelTrainingImage, 3)
        assertEquals(R.id.kegelTrainingFailFragment, activity.destination)
        activity.click(R.id.kegelTrainingFailButton)
        assertEquals(R.id.vibroTrainingsFragment, activity.destination)
        // The fail button clears the stored flag, not only the screen.
        assertFalse(runBlocking { failed.hasWorkoutProgressFailed() })
    }

    @Test
    fun toolbarFaqEntryOpensTheFaqWhoseQuestionsShow() {
        val activity = start()
        activity.openTrainingTab()
        // The toolbar's right container holds its FAQ entry.
        activity.findViewById<TextToolbar>(R.id.trainingsToolBar).rightContainer.performClick()
        StartedApp.idle(2)
        assertEquals(R.id.mainFaqFragment, activity.destination)
        // childCount > 0 means rows were laid out, not only that the adapter holds items.
        assertTrue(activity.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0)
    }

    @Test
    fun difficultyCardOpensChangeDifficultyAndTheChosenLevelIsStored() {
        val activity = start()
        activity.openTrainingTab()
        val items = activity.trainingItems()
        // The card's position is searched for rather than fixed, because other cards come before
        // it.
        val pos = items.indexOfFirst { it is DifficultyData }
        // A fresh user starts at difficulty level 2.
        assertEquals(2, (items[pos] as DifficultyData).currentDifficultyLevel)
        val list = activity.findViewById<RecyclerView>(R.id.kegelTrainingRV)
        // Scrolling first gives the card a view holder. Otherwise findViewHolderForAdapterPosition
        // returns null and the !! fails.
        list.scrollToPosition(pos)
        StartedApp.idle(1)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(R.id.profileChangeDifficultyFragment, activity.destination)

        val levels = activity.findViewById<RecyclerView>(R.id.profileDifficultyRecycler)
        // Position 3 stores level 4, so the levels are listed from level 1 at position 0.
        levels.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(4, GlobalContext.get().get<ProfileRepository>().getCurrentDifficultyLevel())
        // Choosing a level returns to the training tab.
        assertEquals(R.id.vibroTrainingsFragment, activity.destination)
    }

    @Test
    fun discoverOfNewExercisesLeadsToTheirTutorial() {
        // The second day's first session brings the reverse clamp.
        GlobalContext.get().get<Storage>().currentDay = 2
        // The day is stored before start. With day 2, starting a session opens the discover screen
        // instead of the workout.
        val activity = start(checklistDone = true, paid = true)
        activity.openTrainingTab()
        activity.click(R.id.completeTwoSessionsStartSessionButton, 3)
        assertEquals(R.id.discoverFragment, activity.destination)
        // The learn button leads to the tutorial for the new exercise.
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
        // The next button moves on to the story about finding the right muscles.
        activity.click(R.id.nextButton, 2)
        assertEquals(R.id.howToFindRightMusclesFragment, activity.destination)
    }

    @Test
    fun serverDayIsNotOverwrittenByTheDayAdvancedBefore() {
        // Only a started app with the checklist done is needed. The test then drives
        // UserProgressManager directly.
        start(checklistDone = true)
        val storage = GlobalContext.get().get<Storage>()
        val manager = GlobalContext.get().get<UserProgressManager>()
        // Yesterday's two sessions on day 5: the next check moves on to day 6.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        storage.currentDay = 5
        storage.currentSession = 2
        // Setting the last check to yesterday, year included so it also holds across a new year,
        // makes processCurrentUserProgress treat today as a new day.
        storage.lastDayChecked = yesterday.get(Calendar.DAY_OF_YEAR)
        storage.lastYearChecked = yesterday.get(Calendar.YEAR)
        runBlocking { manager.processCurrentUserProgress() }
        assertEquals(6, storage.currentDay)
        // A sync then brings the account's day 10 from the server (one session, two days ago).
        runBlocking { manager.updateProgressWithServerData(ServerUserWorkoutProgress(OffsetDateTime.now().minusDays(2), day = 10, month = 1, progress = 1), 9) }
        // The server's day 10 replaces the locally advanced day 6.
        assertEquals(10, storage.currentDay)
    }

    private companion object {
        /**
         * Milliseconds in one day (24 × 60 × 60 × 1000), used to set the test subscription's
         * expiry one day from now.
         */
        const val DAY = 86_400_000L
    }
}
