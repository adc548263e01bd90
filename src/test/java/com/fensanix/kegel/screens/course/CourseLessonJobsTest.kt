/*
 * Tests a paid user's path through a course, from the Courses tab into lessons, practices and the
 * rating screens, and also tests two views on their own. Each UI test stores content and opens the
 * tab with paid = true. It then clicks by text or item and waits for each destination with
 * awaitDestination, checking what the course store recorded along the way. The audio tests build
 * LessonPlayAudioService by hand and register its binder with the shadow application before the
 * player binds, so the bind reaches that instance. The after-hook clears the subscription, so no
 * test leaves the user paid.
 */
package com.fensanix.kegel.screens.course

import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.caltalia.sdk.Caltalia
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.screens.course.audio.LessonPageAudioFragment
import com.fensanix.kegel.screens.course.audio.LessonPlayAudioService
import com.fensanix.kegel.screens.course.practice.PracticeFragment
import com.fensanix.kegel.screens.course.practice.dirty.PracticeDirtyTalkFragment
import com.fensanix.kegel.screens.course.text.web.LessonPageWebTextFragment
import com.fensanix.kegel.views.PracticeProgressView
import com.fensanix.kegel.views.StepDynamicView
import com.google.android.material.textfield.TextInputLayout
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf

/** A paid user's course: overview, details, a lesson read as text or played as audio, a practice run from the course, the end-of-lesson rating. */
@RunWith(RobolectricTestRunner::class)
class CourseLessonJobsTest {

    @After
    fun unpaid() = Caltalia.testOnlySetSubscription(null)

    @Test
    fun paidUserStartsCourseReadsLessonAsTextAndRatesIt() {
        storeContent()
        val activity = openCourseTab(paid = true)

        activity.clickItem("Confidence in bed", R.id.image)
        assertEquals(R.id.courseOverviewFragment, activity.awaitDestination(R.id.courseOverviewFragment))
        activity.clickText("Start course")
        assertEquals(R.id.courseDetailsFragment, activity.awaitDestination(R.id.courseDetailsFragment))
        // Starting the course must record course "1" as opened.
        assertEquals(true, courses.getOpenedCourses()["1"])

        activity.clickItem("How arousal works")
        activity.clickText("Read")
        assertEquals(R.id.hostLessonFragment, activity.awaitDestination(R.id.hostLessonFragment))
        // Choosing Read must store the TEXT format. The lesson host then holds exactly one child
        // page, the web text page.
        assertEquals(LessonFormat.TEXT, courses.getLessonFormat())
        assertTrue(awaitUntil { activity.currentFragment?.childFragmentManager?.fragments?.singleOrNull() is LessonPageWebTextFragment })

        // Ending the reading must lead to the end-of-lesson screen and store lesson "11" as
        // completed.
        activity.finishReading()
        assertEquals(R.id.courseEndLessonFragment, activity.awaitDestination(R.id.courseEndLessonFragment))
        assertEquals(true, courses.getLastLessonTime()["11"]?.isCompleted)

        // The rating is set directly on the bar. With 5 here, Continue leads to the
        // all-week-complete screen, while in the practice test a rating of 3 leads to the comment
        // screen.
        activity.findViewById<ScaleRatingBar>(R.id.endLessonRatingBar).rating = 5f
        activity.clickText("Continue")
        assertEquals(R.id.allWeekLessonCompleteFragment, activity.awaitDestination(R.id.allWeekLessonCompleteFragment))
    }

    @Test
    fun courseWithoutWeeksOpensItsDetailsOnStart() {
        storeContent()
        runBlocking(Dispatchers.IO) {
            // Replaces course "1" with a copy that has an empty weeks list. Start course must
            // still open its details.
            courses.saveCoursesDataToStorage(listOf(CourseData("1", "Confidence in bed", "", "", "Four lessons.", "Course", null, emptyList())))
        }
        val activity = openCourseTab(paid = true)

        activity.clickItem("Confidence in bed", R.id.image)
        activity.clickText("Start course")
        assertEquals(R.id.courseDetailsFragment, activity.awaitDestination(R.id.courseDetailsFragment))
    }

    /** Opens the first lesson's audio player; the system binds the lesson's audio service when the player asks for it. */
    private fun openLessonAudio(): Pair<FragmentActivity, ServiceController<LessonPlayAudioService>> {
        storeContent()
        val activity = openCourseTab(paid = true)
        activity.clickItem("Confidence in bed", R.id.image)
        activity.clickText("Start course")
        activity.clickItem("How arousal works")
        val app = RuntimeEnvironment.getApplication()
        // Robolectric does not create a service on bind. The service is therefore created by hand,
        // and its onBind binder is registered for this intent before Listen makes the player bind.
        val intent = Intent(app, LessonPlayAudioService::class.java)
        val service = Robolectric.buildService(LessonPlayAudioService::class.java, intent).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.get().onBind(intent))
        activity.clickText("Listen")
        return activity to service
    }

    @Test
    fun audioFormatOpensLessonInAudioPlayer() {
        // Only the activity is taken from the pair; the service controller is not needed here.
        val (activity) = openLessonAudio()

        assertEquals(R.id.hostLessonFragment, activity.awaitDestination(R.id.hostLessonFragment))
        // Choosing Listen must store the AUDIO format.
        assertEquals(LessonFormat.AUDIO, courses.getLessonFormat())
        assertTrue(awaitUntil { activity.currentFragment?.childFragmentManager?.fragments?.singleOrNull() is LessonPageAudioFragment })
        // The player must show the lesson's title.
        assertTrue(awaitUntil { "How arousal works" in activity.texts() })
    }

    @Test
    fun tapOnTheLessonAudioNotificationOpensTheApp() {
        val (_, service) = openLessonAudio()
        val app = RuntimeEnvironment.getApplication()
        // The player's start (binds are recorded too; the start carries the speed), as the system delivers it.
        val starts = { shadowOf(app).allStartedServices.filter { it.hasExtra(LessonPlayAudioService.AUDIO_ARG_CURRENT_SPEED) } }
        assertTrue(awaitUntil { starts().isNotEmpty() })
        // Runs onStartCommand with the player's last start intent, flags 0 and start id 1. That is
        // the call after which the shadow records the service's foreground notification.
        service.withIntent(starts().last()).startCommand(0, 1)

        // The notification's content PendingIntent is unwrapped to the Intent it was built from.
        val tap = shadowOf(shadowOf(service.get()).lastForegroundNotification.contentIntent).savedIntent
        // Resolving that intent through the package manager must give MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
    }

    @Test
    fun practiceOpenedFromCourseCompletesItsStepAndAsksForComment() {
        // practiceFirst makes the course's first step a practice, which is opened here as text.
        storeContent(practiceFirst = true)
        val activity = openCourseTab(paid = true)
        activity.openStepAsText("Body scan")

        activity.finishReading()
        // Ending the reading must lead into PracticeFragment showing the practice's first step
        // text.
        assertTrue(awaitUntil { activity.currentFragment is PracticeFragment && "Sit down." in activity.texts() })

        activity.clickText("Done")
        assertEquals(R.id.courseEndLessonFragment, activity.awaitDestination(R.id.courseEndLessonFragment))
        // Done must store practice "12" as finished, as well as open the end-of-lesson screen.
        assertTrue(courses.getOpenedPractice().single { it.practiceId == "12" }.isFinished)

        activity.findViewById<ScaleRatingBar>(R.id.endLessonRatingBar).rating = 3f
        activity.clickText("Continue")
        assertEquals(R.id.endLessonCommentFragment, activity.awaitDestination(R.id.endLessonCommentFragment))
    }

    @Test
    fun wordsOfDesirePracticeTakesFivePhrasesAndPlaysToItsLastStep() {
        // practiceStep "dirtyTalk" makes the practice open PracticeDirtyTalkFragment with the
        // phrase-writing step.
        storeContent(practiceFirst = true, practiceStep = "dirtyTalk")
        val activity = openCourseTab(paid = true)
        activity.openStepAsText("Body scan")
        activity.finishReading()
        // the practice's first step comes in a step fragment of its own, after the practice screen
        assertTrue(awaitUntil { activity.findViewById<StepDynamicView>(R.id.writeDownPhrasesStepDynamicView) != null })
        assertTrue(activity.currentFragment is PracticeDirtyTalkFragment)
        // Reopened from its overview it shows its first step each time (a first load that beat the view model's
        // construction left it blank: a race, hence a dozen opens).
        activity.click(R.id.practiceSingleCloseButton)
        activity.clickItem("Body scan")
        // The first pass reopens straight away. Each later pass closes the practice first and then
        // starts it again.
        repeat(12) {
            if (it > 0) activity.click(R.id.practiceSingleCloseButton)
            activity.clickText("Start practice")
            assertTrue(awaitUntil { activity.findViewById<StepDynamicView>(R.id.writeDownPhrasesStepDynamicView) != null })
        }

        // The phrase fields are the children of this step view. Child i is the field added by the
        // tap made just before it.
        val phrases = activity.findViewById<StepDynamicView>(R.id.writeDownPhrasesStepDynamicView)
        // The first field already exists, so taps come only from the second phrase on, each one
        // after sleeping 350 ms.
        repeat(5) { i ->
            // The add button takes one tap in 300 ms (of the clock the app reads).
            if (i > 0) Thread.sleep(350).also { activity.clickText("Add one more") }
            (phrases.getChildAt(i) as TextInputLayout).editText!!.setText("Phrase ${i + 1}")
        }
        // The answers to stage one. Start ends the stage, and the store then holds the five
        // phrases with stageNumber 2.
        activity.clickText("Continue")
        activity.clickText("I did it")
        activity.clickText("Yes, I do")
        activity.clickText("Continue")
        assertTrue(awaitUntil { "Rehearse while masturbating" in activity.texts() })
        activity.clickText("Start")

        val practice = courses.getOpenedPractice().single { it.practiceId == "12" }
        assertEquals(listOf("Phrase 1", "Phrase 2", "Phrase 3", "Phrase 4", "Phrase 5"), practice.dirtyTalkStorageData?.phrases)
        // A stage number of 2 shows the practice has moved past its first stage.
        assertEquals(2, practice.dirtyTalkStorageData?.stageNumber)

        // Stages 2 and 3, each reopened from the course; stage 3's "Yes, I do" finishes the practice and asks for its rating.
        activity.clickItem("Response needed")
        activity.clickText("Continue")
        activity.clickText("I did it")
        activity.clickText("Yes, it was easy")
        activity.clickText("Continue")
        activity.clickText("Start")
        activity.clickItem("Response needed")
        activity.clickText("Continue")
        activity.clickText("I did it")
        activity.clickText("Yes, I do")
        assertEquals(R.id.courseEndLessonFragment, activity.awaitDestination(R.id.courseEndLessonFragment))
        assertTrue(activity.findViewById<ScaleRatingBar>(R.id.endLessonRatingBar).isShown)
    }

    @Test
    fun practiceProgressEndsOnceAfterItsLastStep() {
        // The view is built under the app theme and given a ConstraintLayout parent with 300 by 10
        // layout params, with no activity involved.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Kegel)
        val progress = PracticeProgressView(context).also { ConstraintLayout(context).addView(it, ConstraintLayout.LayoutParams(300, 10)) }
        var ends = 0
        // A single part. The callback counts ends, and the idle lets the queued progress work run
        // before anything more happens.
        progress.prepare(1)
        progress.increaseProgressOfLastIndex { ends++ }
        StartedApp.idle(1)
        // The practice screen moves on from the end; a later prepare or progress change is no second end.
        progress.prepare(1)
        progress.setProgress(500)
        // The later prepare(1) and setProgress(500) must not call the end callback again, so the
        // count stays 1.
        assertEquals(1, ends)
    }
}
