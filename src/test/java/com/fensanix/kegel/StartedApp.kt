/*
 * Drives an app start under Robolectric and offers helpers for tests. launch builds the launcher
 * activity, idles, then builds the one activity it started, if any. idle advances the main looper
 * in half-second steps with short real sleeps between them. returningUser and subscribe put stored
 * state in place through the app's Koin graph, while tap and screenshot act on views and windows.
 */
package com.fensanix.kegel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The program's start for tests: the launcher activity that the manifest names, then the activity that it hands
 * on to (Splash -> Main), as the system would start them. The application (App, through TestApp) is already up.
 */
object StartedApp {

    fun launch(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no LAUNCHER activity")
        // setup() takes the activity through create, start, resume and visible, as the system
        // would.
        var activity: Activity = Robolectric.buildActivity(activityClass(intent.component!!.className), intent).setup().get()
        idle()
        // Only one hand-off is followed, so an activity started by the second activity is not
        // built.
        shadowOf(activity).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
            idle()
        }
        return activity as FragmentActivity
    }

    /** Runs the main looper on, giving the app's background coroutines time between steps. */
    fun idle(seconds: Int = 3) {
        // Example: the default of 3 seconds gives 6 steps of 500 ms looper time, each followed by
        // 50 ms of real sleep, 300 ms of real time in all.
        repeat(seconds * 2) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            // The real sleep lets work on other threads finish and post back to the looper before
            // the next step.
            Thread.sleep(50)
        }
    }

    private fun activityClass(name: String) = Class.forName(name).asSubclass(Activity::class.java)
}

/**
 * Needs the activity to host a NavHostFragment with id navHostFragment, because the cast throws
 * otherwise.
 */
val FragmentActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

/** The fragment of the current destination. */
val FragmentActivity.currentFragment: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

/** The app's Koin, once the application is up. */
inline fun <reified T : Any> koin(): T = RuntimeEnvironment.getApplication().let { GlobalContext.get().get() }

/** A user past onboarding and the checklist, as the app records it. */
fun returningUser() = runBlocking {
    // Must run after the application is up, since each use case comes from the global Koin graph,
    // and runBlocking waits for all three writes.
    koin<UserFirstTimeLaunchStateUseCase>().updateState()
    koin<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromOnboardingVideo()
    koin<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
}

/** A paid user: only a test's own call makes the billing stand-in answer paid. */
fun subscribe() {
    // The subscription expires 30 days from now, 86,400,000 ms a day times 30, and the short idle
    // lets observers react to it.
    Caltalia.testOnlySetSubscription(CaltaliaSubscription("premium", System.currentTimeMillis() + 86_400_000L * 30, true))
    StartedApp.idle(1)
}

/** A finger's tap (down, then up 50 ms later) at [x], [y] of this view. */
fun View.tap(x: Float, y: Float) = SystemClock.uptimeMillis().let { t ->
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    // Down and up share the down time t, so the view sees one gesture lasting 50 ms.
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** Saves what the screen shows now (every window: the activity and the dialogs or sheets above it) as
  `<screenshot.dir>/<name>.png`, to look at a screen. */
fun screenshot(name: String): File {
    val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.width > 0 }
    // The canvas covers the widest window and the lowest window bottom. For example, a 720-wide
    // activity and a sheet at y 900 with height 620 give 720x1520.
    val bottom = windows.maxOf { it.width } to windows.maxOf { IntArray(2).also(it::getLocationOnScreen)[1] + it.height }
    val bitmap = Bitmap.createBitmap(bottom.first, bottom.second, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    windows.forEach { view ->
        val at = IntArray(2).also(view::getLocationOnScreen)
        // Each window is drawn at its own screen position in list order, so later windows are
        // painted over earlier ones.
        canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); view.draw(canvas); canvas.restore()
    }
    // The folder comes from the screenshot.dir system property. By default it is relative to the
    // working directory.
    val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
    // PNG ignores the quality value, and an existing file with the same name is overwritten.
    return File(dir, "$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}
