/*
 * Robolectric tests that launch the whole app as an unpaid returning user and drive the plan tab
 * and the stretching, fitness and meditations screens it opens, checking the navigation
 * destination reached and the text shown. Most tests launch through StartedApp, reach an addon
 * with openFromPlan, which finds the card by scrolling the plan list one item at a time, and then
 * click views and let the app run with StartedApp.idle. Where the outcome waits on IO threads or
 * on downloads that fail in real time, destinationAfterWaitFor or idleUntil polls instead of
 * idling a fixed time. Some tests set state beforehand through Koin-resolved use cases, taken from
 * the global context, the stretching scope or the current fragment's scope.
 */
package com.fensanix.kegel.feature.plan

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.core.sync.ServerTestSupport.idleUntil
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.feature.intimateage.clickables
import com.fensanix.kegel.feature.plan.domain.usecase.SubscribePlanCalendarDataUseCase
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem
import com.fensanix.kegel.feature.plan.ui.adapter.PlanAdapter
import com.fensanix.kegel.framework.repository.UserProgressRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Calendar
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.IncreaseFitnessCompleteWorkoutsUseCase
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.fensanix.kegel.stretching.tutorial.domain.usecase.SetStretchingTutorialAsWatchedUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.IncreaseCompleteWorkoutsUseCase
import com.fensanix.kegel.subscribe
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The plan tab and the addons it opens (stretching, fitness, meditations), reached from the start. */
@RunWith(RobolectricTestRunner::class)
class AddonsJobsTest {

    /**
     * Runs before every test: the subscription is cleared, so only tests that call subscribe are
     * paid, and onboarding, the checklist and the first launch are marked done; the tests then
     * expect launch to land on planFragment.
     */
    @Before
    fun unpaidReturningUser() {
        Caltalia.testOnlySetSubscription(null)
        runBlocking {
            koin<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromSelectGoal()
            koin<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
            koin<UserFirstTimeLaunchStateUseCase>().updateState()
        }
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private val FragmentActivity.destination get() = navController.currentDestination?.id

    /** The destination once [expected] is reached or about ten seconds have passed (IO work and failed downloads run in real time). */
    private fun FragmentActivity.destinationAfterWaitFor(expected: Int): Int? {
        // Up to 20 rounds of a 400 ms sleep followed by one idle step; once the target is reached
        // each remaining round does nothing. Worst case is 20 × 400 ms = 8 s of sleep plus the
        // idle steps. The callers assert equality, so a miss fails showing the last destination
        // seen.
        repeat(20) { if (destination != expected) { Thread.sleep(400); StartedApp.idle(1) } }
        return destination
    }

    /**
     * Collects, depth first and in child order, the text of every shown TextView under the view. A
     * ViewGroup is entered without checking its own visibility, which is enough because isShown on
     * a TextView is false when any ancestor is hidden. Buttons are TextViews, so their labels
     * count too; views outside the current fragment, such as dialogs, are not read.
     */
    private fun FragmentActivity.texts(v: View = currentFragment!!.requireView()): List<String> = when {
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.isShown -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Clicks [id] on the current screen (a screen that is leaving may still be in the container). */
    private fun FragmentActivity.click(id: Int, seconds: Int = 2) {
        // An id missing from the current fragment's view makes findViewById return null, and the
        // click then fails with a NullPointerException.
        currentFragment!!.requireView().findViewById<View>(id).performClick()
        StartedApp.idle(seconds)
    }

    private fun openFromPlan(card: Int): FragmentActivity {
        val activity = StartedApp.launch()
        // Checks that launch landed on the plan tab before looking for the card, so a wrong start
        // screen fails here and not later as a missing card.
        assertEquals(R.id.planFragment, activity.destination)
        activity.planCard(card)!!.performClick()
        // Three idle seconds give the addon's first screen time to come up before the caller
        // asserts on it.
        StartedApp.idle(3)
        return activity
    }

    @Test
    fun planTabShowsTheAddonsAndOpensStretchingWithItsProgram() {
        val activity = StartedApp.launch()

        assertEquals(R.id.planFragment, activity.destination)
        listOf(R.id.stretchingImage, R.id.meditationsImage, R.id.fitnessImage).forEach {
            // planCard returns null once every position has been scrolled without finding the id.
            assertTrue(activity.planCard(it) != null)
        }
        activity.planCard(R.id.stretchingImage)!!.performClick()
        StartedApp.idle(3)
        assertEquals(R.id.mainStretchingFragment, activity.destination)
        assertTrue(activity.texts().containsAll(listOf("Morning stretch", "Start stretching")))
    }

    @Test
    fun planIntimateAgeCardNamesTheRecapThatIsReady() {
        val activity = StartedApp.launch()
        val today = Calendar.getInstance()
        runBlocking(Dispatchers.IO) { // a kegel workout done (the card shows only then) and a timer started two weeks ago
            // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
            koin<UserProgressRepository>().saveDayWithProgress(UserProgressEntity(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), currentMonth = 1, currentDay = 1, currentSession = 1))
            koin<IntimateAgeProgressStageUseCase>().introMeasurementFinished(OffsetDateTime.now().minusDays(14).minusMinutes(1))
        }
        StartedApp.idle(2)

        val list = activity.findViewById<RecyclerView>(R.id.planRecyclerView)
        // RecyclerView creates views only for items near the visible ones, so the intimate-age
        // item is scrolled to before its card is read.
        list.scrollToPosition((list.adapter as PlanAdapter).currentList.indexOfFirst { it is PlanItem.IntimateAge })
        StartedApp.idle(1)
        // single requires exactly one clickable whose text contains the intimacy-health-age title;
        // that card's text then serves as the assertion message.
        val card = activity.clickables().map { it.first }.single { activity.getString(R.string.intimacy_health_age) in it }
        assertTrue(card, activity.getString(R.string.recap_day14_title) in card)
    }

    @Test
    fun stretchingProgramChosenOnSelectProgramIsShownOnMain() {
        val activity = openFromPlan(R.id.stretchingImage)

        activity.click(R.id.changeButton)
        assertEquals(R.id.stretchingSelectProgramFragment, activity.destination)
        val programs = activity.findViewById<RecyclerView>(R.id.selectProgramRecyclerView)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which the
        // !! turns into a failure; position 1 is the second program listed.
        programs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartedApp.idle(1)
        activity.click(R.id.doneButton)

        assertEquals(R.id.mainStretchingFragment, activity.destination)
        assertTrue(activity.texts().contains("Hip opener"))
    }

    @Test
    fun stretchingFaqOpensFromMainAndOpensAnAnswer() {
        val activity = openFromPlan(R.id.stretchingImage)

        activity.click(R.id.infoButton)

        assertEquals(R.id.faqStretchingFragment, activity.destination)
        val answer = activity.getString(R.string.faq_stretching_body3)
        assertFalse(answer in activity.texts())
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartedApp.idle(1)
        assertTrue(answer in activity.texts())
    }

    @Test
    fun stretchingStartWithoutPurchaseOrAddonOpensThePaywall() {
        val activity = openFromPlan(R.id.stretchingImage)

        activity.click(R.id.startButton)

        assertEquals(R.id.billingFragment, activity.destinationAfterWaitFor(R.id.billingFragment))
    }

    @Test
    fun paidStretchingStartShowsTheTutorialFirst() {
        subscribe()
        val activity = openFromPlan(R.id.stretchingImage)

        activity.click(R.id.startButton)

        assertEquals(R.id.stretchingTutorialFragment, activity.destinationAfterWaitFor(R.id.stretchingTutorialFragment))
    }

    @Test
    fun paidStretchingStartOfflineOpensNoWifi() {
        subscribe()
        val activity = openFromPlan(R.id.stretchingImage)
        // The tutorial is marked watched so that start goes past it, unlike in
        // paidStretchingStartShowsTheTutorialFirst. The scope is read only after openFromPlan,
        // since Koin's getScope throws when no scope with that id exists.
        runBlocking { GlobalContext.get().getScope("StretchingScopeId").get<SetStretchingTutorialAsWatchedUseCase>()() }

        activity.click(R.id.startButton)

        // The downloads fail against the unreachable media host in real time.
        assertEquals(R.id.stretchingNoWiFiFragment, activity.destinationAfterWaitFor(R.id.stretchingNoWiFiFragment))
    }

    /** The rate screen that a finished stretching workout (result RATE) opens, as the main screen's router opens it. */
    private fun stretchingRate(stars: Float, completedWorkouts: Int): FragmentActivity {
        val activity = openFromPlan(R.id.stretchingImage)
        // Each call counts one more finished workout; the count decides whether the rate screen
        // shows its stars.
        repeat(completedWorkouts) {
            runBlocking { GlobalContext.get().getScope("StretchingScopeId").get<IncreaseCompleteWorkoutsUseCase>()() }
        }
        activity.navController.navigate(R.id.stretchingRateFragment)
        StartedApp.idle(2)
        val bar = activity.currentFragment!!.requireView().findViewById<ScaleRatingBar>(R.id.stretchingRateRatingBar)
        val asked = completedWorkouts == 1 // a rate is asked after the first workout only
        // Polls for up to ten seconds until the bar's visibility matches, then asserts it, so a
        // timeout fails with the message "stars shown". With two workouts the bar stays hidden and
        // the rating set on it is still applied.
        idleUntil(10) { bar.isShown == asked }
        assertEquals("stars shown", asked, bar.isShown)
        bar.rating = stars
        activity.click(R.id.stretchingRateContinueBtn)
        return activity
    }

    @Test
    fun firstStretchingWorkoutRatedBelowFiveAsksForFeedback() {
        assertEquals(R.id.stretchingFeedbackFragment, stretchingRate(3f, completedWorkouts = 1).destinationAfterWaitFor(R.id.stretchingFeedbackFragment))
    }

    @Test
    fun stretchingRatedFiveGoesOnToTheDifficulty() {
        assertEquals(R.id.stretchingRateDifficultyFragment, stretchingRate(5f, completedWorkouts = 1).destinationAfterWaitFor(R.id.stretchingRateDifficultyFragment))
    }

    @Test
    fun stretchingRateIsNotAskedAfterTheSecondWorkout() {
        assertEquals(R.id.mainStretchingFragment, stretchingRate(3f, completedWorkouts = 2).destinationAfterWaitFor(R.id.mainStretchingFragment))
    }

    @Test
    fun fitnessOpensItsLandingFirstThenMainWhichShowsTheChosenProgram() {
        val activity = openFromPlan(R.id.fitnessImage)
        assertEquals(R.id.fitnessLandingFragment, activity.destination)

        activity.click(R.id.landingContinueBtn)

        assertEquals(R.id.fitnessMainFragment, activity.destination)
        assertTrue(activity.texts().contains("Core basics"))

        activity.click(R.id.fitnessMainChangeButton)
        assertEquals(R.id.fitnessSelectProgramFragment, activity.destination)
        activity.findViewById<RecyclerView>(R.id.fitnessSelectProgramRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartedApp.idle(1)
        activity.click(R.id.doneButton)

        assertEquals(R.id.fitnessMainFragment, activity.destination)
        assertTrue(activity.texts().contains("Strong hips"))
    }

    @Test
    fun fitnessMainReleasesItsVideoPlayerWhenLeftAndPlaysANewOneOnReturn() {
        val activity = openFromPlan(R.id.fitnessImage)
        activity.click(R.id.landingContinueBtn)
        // A lambda, so each call reads the player from whichever fitness main view is current, and
        // after the return trip that is the newly created view.
        val player = { activity.currentFragment!!.requireView().findViewById<PlayerView>(R.id.fitnessMainPlayerView).player as ExoPlayer }
        val first = player()
        assertFalse(first.isReleased)

        activity.click(R.id.fitnessMainChangeButton)
        assertEquals(R.id.fitnessSelectProgramFragment, activity.destination)
        // Checked before going back, so it covers the player of the view being left and not the
        // one created on return.
        assertTrue(first.isReleased)
        activity.onBackPressedDispatcher.onBackPressed()
        StartedApp.idle(2)

        assertEquals(R.id.fitnessMainFragment, activity.destination)
        assertFalse(player().isReleased)
    }

    @Test
    fun fitnessStartWithoutPurchaseOrAddonOpensThePaywall() {
        val activity = openFromPlan(R.id.fitnessImage)
        activity.click(R.id.landingContinueBtn)

        activity.click(R.id.fitnessMainStartButton)

        assertEquals(R.id.billingFragment, activity.destinationAfterWaitFor(R.id.billingFragment))
    }

    @Test
    fun paidFitnessStartOfflineOpensNoWifi() {
        subscribe()
        val activity = openFromPlan(R.id.fitnessImage)
        activity.click(R.id.landingContinueBtn)

        activity.click(R.id.fitnessMainStartButton)

        assertEquals(R.id.fitnessNoWIFIFragment, activity.destinationAfterWaitFor(R.id.fitnessNoWIFIFragment))
    }

    @Test
    fun firstFitnessWorkoutRatedBelowFiveAsksForFeedback() {
        val activity = openFromPlan(R.id.fitnessImage)
        activity.click(R.id.landingContinueBtn)
        // The use case comes from the current fragment's Koin scope, so it is resolved while the
        // fitness main fragment is current.
        runBlocking { (activity.currentFragment as AndroidScopeComponent).scope.get<IncreaseFitnessCompleteWorkoutsUseCase>()() }
        // Goes straight to the rate screen, so no workout is actually played.
        activity.navController.navigate(R.id.fitnessRateFragment)
        StartedApp.idle(2)

        activity.currentFragment!!.requireView().findViewById<ScaleRatingBar>(R.id.fitnessRateRatingBar).rating = 4f
        activity.click(R.id.fitnessRateContinueBtn)

        assertEquals(R.id.fitnessFeedbackFragment, activity.destinationAfterWaitFor(R.id.fitnessFeedbackFragment))
    }

    @Test
    fun planCalendarReadsTheDateAgainAtEveryDateChange() {
        val app = RuntimeEnvironment.getApplication()
        // A copy-on-write list, because the collector appends on Default threads while the test
        // thread reads its size.
        val dates = CopyOnWriteArrayList<LocalDate>()
        // No activity is launched; the flow is collected on its own scope, so this scope is
        // cancelled by hand at the end.
        val collecting = CoroutineScope(Dispatchers.Default).launch { koin<SubscribePlanCalendarDataUseCase>()().collect { dates += it } }
        // The first date comes without any broadcast.
        idleUntil(5) { dates.size == 1 }

        // changes is 0 and then 1, so the list must reach 2 and then 3 items: one more read for
        // each broadcast.
        repeat(2) { changes -> // the system's broadcast at each midnight
            app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED).setPackage(app.packageName))
            idleUntil(5) { dates.size == changes + 2 }
        }

        // Collection stops before the count is checked: the first read plus two broadcasts gives
        // 3.
        collecting.cancel()
        assertEquals(3, dates.size)
    }

    @Test
    fun meditationsWithoutCachedContentOpenNoWifi() {
        val activity = openFromPlan(R.id.meditationsImage)

        // No wait follows: the three idle seconds in openFromPlan must already reach the no-WiFi
        // screen.
        assertEquals(R.id.meditationsNoWiFiFragment, activity.destination)
    }
}

/** The plan tab's card [id], scrolled into view. */
internal fun FragmentActivity.planCard(id: Int): View? {
    val list = findViewById<RecyclerView>(R.id.planRecyclerView)
    // The range is fixed when the loop starts, so items the adapter adds later are not visited; a
    // list without an adapter throws.
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        StartedApp.idle(1)
        // The search covers the whole activity after each scroll step, so the first view with this
        // id anywhere in the activity is returned.
        findViewById<View>(id)?.let { return it }
    }
    return null
}
