/*
 * Helpers shared by the course screen tests. They seed the course repository with one course and
 * one practice category, and they mark the user as past first launch and past the checklist. They
 * then launch the app on the plan screen and switch to the Courses tab. After that they drive the
 * UI by finding shown TextViews in the view tree and clicking either those views or an ancestor of
 * them. Every click helper waits through awaitUntil before it looks and idles the app afterwards.
 * A test therefore calls storeContent first, then openCourseTab, then the click and wait helpers
 * in the order the screens appear.
 */
package com.fensanix.kegel.screens.course

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.sync.ServerTestSupport
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.koin
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonAssets
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.PracticeAssets
import com.fensanix.kegel.model.sexology.PracticeData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyActivityStepData
import com.fensanix.kegel.model.sexology.WeekData
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.course.web_text.HorizontalWebViewCallBack
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** The state and steps the course tests share: course content as the content sync stores it, a user past onboarding, clicks on the app's views. */
internal val courses get() = koin<CourseRepository>()

/** One course of one week (a lesson and a one-step practice of type [practiceStep]) and one practice category, stored as the content sync stores them. */
internal fun storeContent(practiceFirst: Boolean = false, practiceStep: String = "textBold") = runBlocking(Dispatchers.IO) {
    // The practice's single PracticeData takes its type from practiceStep, so a test can choose
    // the kind of step the practice opens with.
    val practice = LessonData("12", "Body scan", "practice", 10, null, null, null, "Slowly", "Daily", false, 1,
        listOf(PracticeData(practiceStep, PracticeAssets("Body scan", null, "Done", null, null, "Sit down.", null, null, null, null))))
    val lesson = LessonData("11", "How arousal works", "lesson", 5, LessonAssets("files/1_1_1.html", ""), null, null, null, null, null, null, null)
    // practiceFirst only swaps the two steps inside the single week, so a test can control which
    // step the course details list first.
    val steps = if (practiceFirst) listOf(practice, lesson) else listOf(lesson, practice)
    courses.saveCoursesDataToStorage(listOf(CourseData("1", "Confidence in bed", "", "", "Four lessons.", "Course", null, listOf(WeekData("1", "Week 1", steps)))))
    // The category holds one activity with one step, enough for the sexology practice list to show
    // a single entry.
    courses.cacheSexologyCategoriesData(listOf(CategoryData(1, "Together", "", listOf(
        SexologyActivityData("101", "About", "", "", 15, "Twice a week", "", "",
            listOf(SexologyActivityStepData("textBold", "Mindful touch", null, "Done", null, null, null, "Relax.", null, null, null, null)),
            1, "Mindful touch", "practice", true),
    ))))
}

/** A user past onboarding and the checklist opens the Courses item of the bottom navigation. */
internal fun openCourseTab(paid: Boolean = false): FragmentActivity {
    // Both flags are written before launch, so start-up routing reads them and lands on the plan
    // screen, which awaitDestination then waits for.
    runBlocking {
        koin<UserFirstTimeLaunchStateUseCase>().updateState()
        koin<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
    }
    val activity = StartedApp.launch()
    activity.awaitDestination(R.id.planFragment)
    // A paid user gets a subscription ending thirty days from now (86_400_000 ms a day times 30).
    // It is set after launch and before the tab switch, so the course screens read it as active.
    if (paid) Caltalia.testOnlySetSubscription(CaltaliaSubscription("premium", System.currentTimeMillis() + 86_400_000L * 30, true))
    activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.course
    // Four seconds of idling let the course screen load the stored content before a test looks for
    // its texts.
    StartedApp.idle(4)
    return activity
}

/**
 * This is a depth-first, pre-order walk: the view itself, then each child's subtree in child
 * order. A search over the result therefore meets views in layout tree order, and a plain View
 * yields a one-element list.
 */
internal fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/**
 * Only views whose isShown is true count, so texts inside hidden or gone parents are skipped.
 * Subclasses of TextView, such as buttons, are included.
 */
internal fun FragmentActivity.texts() = views(window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

/** Clicks the view [id] of the list item that shows [text] (the item itself without an id). */
internal fun FragmentActivity.clickItem(text: String, id: Int? = null) {
    awaitUntil { text in texts() }
    // first throws NoSuchElementException when the wait timed out and the text never showed. With
    // duplicate texts, it takes the earliest one in tree order.
    var v = views(window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }
    // With no id, the loop climbs to the direct child of the RecyclerView, which is the item
    // itself. With an id, it climbs to the first ancestor that contains a view with that id. A
    // text outside any such ancestor climbs past the decor view and fails on the cast.
    while (if (id == null) v.parent !is RecyclerView else v.findViewById<View>(id) == null) v = v.parent as View
    (if (id == null) v else v.findViewById<View>(id)).performClick()
    StartedApp.idle(2)
}

/** Clicks the shown view that reads [text], or the clickable view that holds it. */
internal fun FragmentActivity.clickText(text: String) {
    awaitUntil { text in texts() }
    var v = views(window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }
    // The loop climbs until it reaches a clickable ancestor, so a label inside a clickable row
    // clicks the row. A text that is itself clickable is clicked directly.
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    StartedApp.idle(2)
}

/**
 * seconds sets how long the app idles after the click, for screens that need more time to settle
 * than the default two.
 */
internal fun FragmentActivity.click(id: Int, seconds: Int = 2) {
    awaitUntil { findViewById<View>(id)?.isShown == true }
    findViewById<View>(id).performClick()
    StartedApp.idle(seconds)
}

internal val FragmentActivity.destination get() = navController.currentDestination?.id

/** Runs the app on until [condition] holds, at most [seconds] real seconds (its background work runs in real time,
  slower on a loaded machine); tells whether it did. */
internal fun awaitUntil(seconds: Int = 20, condition: () -> Boolean): Boolean {
    ServerTestSupport.idleUntil(seconds, condition)
    // The condition is checked once more after the wait, so the result is true even when the
    // condition only came to hold on the last idle step. Callers that ignore the result go on and
    // fail at their next lookup instead.
    return condition()
}

/** The destination once it is [id], or the one still current after the wait. */
internal fun FragmentActivity.awaitDestination(id: Int): Int? {
    // The current destination is returned rather than a boolean, so assertEquals reports where the
    // app actually is on failure.
    awaitUntil { destination == id }
    return destination
}

/** Paid user: course -> overview -> start -> details -> the step titled [step] -> text format. */
internal fun FragmentActivity.openStepAsText(step: String) {
    // The course card's image opens the overview, "Start course" opens the details, and there the
    // steps are listed by title.
    clickItem("Confidence in bed", R.id.image)
    clickText("Start course")
    clickItem(step)
    assertEquals(R.id.selectCourseFormatFragment, awaitDestination(R.id.selectCourseFormatFragment))
    clickText("Read")
    assertEquals(R.id.hostLessonFragment, awaitDestination(R.id.hostLessonFragment))
}

/** The web text reports its last page read, as the reader does when the user reaches the end. */
internal fun FragmentActivity.finishReading() {
    // The lesson host holds a single child fragment, and the wait ends once that child is the web
    // text. singleOrNull keeps the wait going while there are zero or several children.
    awaitUntil { currentFragment?.childFragmentManager?.fragments?.singleOrNull() is HorizontalWebViewCallBack }
    (currentFragment!!.childFragmentManager.fragments.single() as HorizontalWebViewCallBack).finishReading()
    // Four seconds let the host act on the finished reading, for example by marking the step done
    // or navigating.
    StartedApp.idle(4)
}
