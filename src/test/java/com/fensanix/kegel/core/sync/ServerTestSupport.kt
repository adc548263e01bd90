/*
 * Helpers the server tests share. They set up a signed-in, onboarded user through the app's
 * Koin-provided use cases, wait on the server by running the app in steps, and list the texts on
 * screen.
 */
package com.fensanix.kegel.core.sync

import androidx.fragment.app.FragmentActivity
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.koin
import com.fensanix.kegel.core.user.domain.RefreshUserPrimaryDataUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignUpUseCase
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import kotlinx.coroutines.runBlocking

/** What the server tests share: app state prepared through the app's own classes, and waiting on the server. */
object ServerTestSupport {

    /** Runs the app on until [done] holds (the server answers in real time), at most [seconds] real seconds. */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean) {
        // The deadline in wall-clock milliseconds: 20 000 ms after now by default.
        val end = System.currentTimeMillis() + seconds * 1000
        // done is checked before each step, so a condition that already holds costs no idling. On
        // timeout the loop returns without failing, and the caller's assertion reports the
        // failure.
        while (!done() && System.currentTimeMillis() < end) StartedApp.idle(1)
    }

    /** An account signed up on the server and logged in on this device, as after a sign-in; returns its user id. */
    fun loggedInAccount(email: String): String = runBlocking {
        // value unwraps the sign-up result. Its user id then goes to the refresh that stores the
        // user on this device.
        koin<SignUpUseCase>().signUp(email).value.userId.also {
            koin<RefreshUserPrimaryDataUseCase>()(it, email, InvalidUserIdSource.EnterEmailSignIn)
        }
    }

    /** A user who has been through the onboarding: the start opens the main screen. */
    fun pastOnboarding() = runBlocking {
        koin<UserFirstTimeLaunchStateUseCase>().updateState()
        koin<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
    }

    fun FragmentActivity.shownTexts(): List<String> =
        views(window.decorView).filter { it.isShown }.mapNotNull { (it as? android.widget.TextView)?.text?.toString() }

    /**
     * Returns a view and all its descendants, depth-first, with the root first.
     */
    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
