/*
 * Tests the Courses tab end to end, and tests some of its storage and download parts directly. The
 * UI tests seed content with storeContent and open the tab with openCourseTab. They then wait with
 * awaitUntil and awaitDestination instead of fixed delays, and read the shown strings through
 * texts(). The storage tests call the course store and SexologyLocalDataProvider and check their
 * maps. After each test the subscription is cleared, so a paid state cannot carry over into the
 * next test.
 */
package com.fensanix.kegel.screens.course

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.caltalia.sdk.Caltalia
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.api.model.CourseState
import com.fensanix.kegel.framework.managers.course.ObservableDownloader
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The Courses tab of the bottom navigation: its lists, the paywall for an unpaid user, the offline screen, info story and feedback. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    /**
     * Runs after every test and sets the subscription to none, so each test starts with an unpaid
     * user.
     */
    @After
    fun unpaid() = Caltalia.testOnlySetSubscription(null)

    @Test
    fun courseTabListsStoredCourseAndPracticesAndSendsUnpaidUserToPaywall() {
        // Without paid = true the tab opens for an unpaid user, so tapping a course image must
        // lead to the billing screen.
        storeContent()
        val activity = openCourseTab()

        assertEquals(R.id.mainCourseFragment, activity.awaitDestination(R.id.mainCourseFragment))
        // awaitUntil's result is asserted, so the test fails if the three titles never all appear.
        assertTrue(awaitUntil { activity.texts().containsAll(listOf("Confidence in bed", "Together", "Mindful touch")) })

        activity.clickItem("Confidence in bed", R.id.image)
        assertEquals(R.id.billingFragment, activity.awaitDestination(R.id.billingFragment))
    }

    @Test
    fun courseTabWithoutStoredContentOfflineOpensNoWifi() {
        // Nothing is stored here, so with no content and no network the tab must redirect to the
        // no-Wi-Fi screen.
        val activity = openCourseTab()

        assertEquals(R.id.sexologyNoWifiFragment, activity.awaitDestination(R.id.sexologyNoWifiFragment))
    }

    @Test
    fun courseTabOpensInfoStoryAndFeedback() {
        storeContent()
        val activity = openCourseTab()

        // rightMenuContainer opens the info story. Popping the back stack then returns to the
        // course list.
        activity.click(R.id.rightMenuContainer)
        assertEquals(R.id.sexologyInfoStoryFragment, activity.awaitDestination(R.id.sexologyInfoStoryFragment))
        activity.navController.popBackStack()
        StartedApp.idle(2)

        // Waits until the list holds four items. The last of them must open the feedback screen.
        awaitUntil { activity.findViewById<RecyclerView>(R.id.sexologyRV)?.adapter?.itemCount == 4 }
        val list = activity.findViewById<RecyclerView>(R.id.sexologyRV)
        // findViewHolderForAdapterPosition returns null for a row that is not bound. The list
        // therefore scrolls to the last row and idles before the holder is fetched.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartedApp.idle(1)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        StartedApp.idle(2)
        assertEquals(R.id.courseShareFeedback, activity.awaitDestination(R.id.courseShareFeedback))
    }

    @Test
    fun startedCourseShowsInProgressBarThatOpensInProgressList() {
        storeContent()
        // Marking course "1" as opened before the tab opens must make the in-progress bar show.
        courses.addCourseToOpened("1")
        val activity = openCourseTab()

        val bar = activity.findViewById<View>(R.id.bottomFragmentContainer)
        assertTrue(awaitUntil { bar.isShown })
        (bar as ViewGroup).getChildAt(0).performClick()
        StartedApp.idle(2)
        assertEquals(R.id.sexologyInProgressFragment, activity.awaitDestination(R.id.sexologyInProgressFragment))
        assertTrue(awaitUntil { "Confidence in bed" in activity.texts() })
    }

    @Test
    fun inProgressHintShownWhileTheScreenIsRecreatedIsShownAgain() {
        storeContent()
        courses.addCourseToOpened("1")
        // The hint is found by its fragment tag in the nav host's child manager. It is a lambda so
        // it can be reused on the recreated activity.
        val hints = { activity: MainActivity ->
            activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
                .filter { it.tag == "SexologyInProgressHintFragment" }
        }
        val activity = openCourseTab() as MainActivity
        assertTrue(awaitUntil { hints(activity).isNotEmpty() })

        activity.recreate()
        StartedApp.idle(2)

        // Only one MainActivity may be resumed after recreation. The hint must be present and
        // added in that activity.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        assertTrue(hints(recreated).single().isAdded)
    }

    @Test
    fun coursePracticeSavedWithoutWeekIdIsReadBackFromItsCourse() = runBlocking(Dispatchers.IO) {
        val practices = koin<SexologyLocalDataProvider>()
        // Saved with an empty weekId, the practice must still be found when read by course id "1"
        // and practice id "12", and must come back finished.
        practices.saveOpenedPractice(PracticeStorageData("12", true, 0, true, true, "IN_PROGRESS", 1, "Body scan",
            "1", 1, false, null, null, null, null, weekId = "", date = Date(), state = CourseState.Completed))

        assertTrue(practices.getOpenedPractice("1", "12").isFinished)
    }

    @Test
    fun courseFinishesOnlyWhenEveryLessonAndPracticeIsDone() {
        storeContent()
        courses.addCourseToOpened("1")
        // Completing lesson 11 alone must not finish the course. The lambda supplies the stored
        // lesson record.
        courses.updateLessonTimeProgress("11", "1", -1, false, CourseState.Completed, true) {
            LessonStorageData(Date(), "1", "1", "11", CourseState.Completed.toString(), 0, true, -1, false)
        }
        assertFalse(courses.getFinishedCourses().containsKey("1"))

        courses.saveCourseOpenedPracticesSync(mutableListOf(PracticeStorageData("12", true, 0, true, true, "IN_PROGRESS", 1, "Body scan",
            "1", 1, false, null, null, null, null, weekId = "1", date = Date(), state = CourseState.Completed)))
        // The finish check is called explicitly after the synchronous practice save.
        courses.checkIfCourseFinished("1")

        assertEquals(true, courses.getFinishedCourses()["1"])
        // A finished course moves out of the opened map into the finished map, with the value
        // true.
        assertFalse(courses.getOpenedCourses().containsKey("1"))
    }

    @Test
    fun practiceStoredWithoutImagesIsListed() {
        storeContent()
        runBlocking(Dispatchers.IO) {
            // Overwrites the cached categories after storeContent with one practice that has no
            // images. It must still be listed under its category.
            courses.cacheSexologyCategoriesData(listOf(CategoryData(1, "Together", "", listOf(
                SexologyActivityData("101", "About", "", "", 15, "Twice a week", null, null, emptyList(), 1, "Mindful touch", "practice", true),
            ))))
        }
        val activity = openCourseTab()

        assertTrue(awaitUntil { activity.texts().containsAll(listOf("Together", "Mindful touch")) })
    }

    @Test
    fun courseAudioDownloadTellsEveryWaitingCallerItsEnd() {
        val ends = mutableListOf<String>()
        // Built on its own with no app launch, so only the downloader's callbacks are tested.
        val download = ObservableDownloader()
        download.observeForEnd { ends += "started it" }
        download.observeForEnd { ends += "joined it" }

        // One end event must reach both observers, in the order they registered.
        download.onAllDataLoaded()

        assertEquals(listOf("started it", "joined it"), ends)
    }

    @Test
    fun courseAudioDownloadEndsOnce() {
        var ends = 0
        val download = ObservableDownloader()
        download.observeForEnd { ends++ }

        // Two full-progress reports and then the all-loaded call: across the three, the observer
        // must run exactly once.
        download.onProgress(1_000, 1_000, 100f)
        download.onProgress(1_000, 1_000, 100f)
        download.onAllDataLoaded()

        assertEquals(1, ends)
    }
}
