/*
 * Window and back-navigation helpers for activities. They route back presses through the
 * dispatcher, show or hide the system bars by orientation, and let content draw behind the bars.
 * Both window helpers go through the same WindowCompat insets controller, so they can be used
 * together on one window.
 */
package com.fensanix.kegel.extensions

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.dispatchBackPressed() {
    // Going through the dispatcher lets registered back callbacks run before the default handling.
    onBackPressedDispatcher.onBackPressed()
}

fun Activity.adjustSystemBarsForOrientation() {
    val isPortrait = isPortraitOrientation()
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)

    if (isPortrait) {
        insetsController.show(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        )
        // In portrait the bars stay visible after a swipe brings them back.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
    } else {
        insetsController.hide(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        )
        // In landscape the bars stay hidden, and a swipe only shows them for a short time.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Activity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // False means light icons on the bars, which suits dark content behind them.
    insetsController.isAppearanceLightNavigationBars = false
    insetsController.isAppearanceLightStatusBars = false
}
