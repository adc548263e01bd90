/*
 * Drives the launched app through the sign-in and account screens under Robolectric, then checks
 * where navigation lands and which views or dialogs are shown. Each test starts with
 * StartedApp.launch. It then alternates a tap or a navController.navigate with StartedApp.idle,
 * and after that reads the current destination, a view of the current fragment, or the dialogs
 * collected by shownDialogs. Tests that need a returning user write the onboarding and e-mail
 * state through Koin-resolved objects before the app is launched. The offline cases expect the
 * no-connection view or dialog, and expect the login status read from GetLoginStatusUseCase to
 * stay false.
 */
package com.fensanix.kegel.feature.signin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.currentFragment
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.feature.signin.failed.ui.SignInFailedFragmentArgs
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.main.register.dialog.error.GoogleErrorDialog
import com.fensanix.kegel.screens.main.register.dialog.nowifi.GoogleNoWifiDialog
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.profile.logout.LogoutDialog
import com.fensanix.kegel.screens.profile.reset_progress.ResetProgressDialog
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.signin.check_email.CheckEmailFragmentArgs
import com.fensanix.kegel.feature.signup.choose.ui.ChooseRegisterTypeFragmentArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class SignInJourneyTest {

    /**
     * Looks the id up only inside the current fragment's own view, so a view with the same id in
     * another fragment or in the activity is not found. It throws if no fragment is current (the
     * !!) or if that fragment has no view (requireView).
     */
    private fun FragmentActivity.view(id: Int): View = currentFragment!!.requireView().findViewById(id)

    /** A ProgressButton hands its clicks to the button inside it, which is what the user touches. */
    private fun View.tapProgressButton() {
        // The search starts at this view, so the backgroundButton found is the one inside this
        // ProgressButton, even when other ProgressButtons on the screen have a child with the same
        // id.
        findViewById<View>(R.id.backgroundButton).performClick()
    }

    /**
     * Collects dialogs at any depth, because a dialog opened from a fragment sits in that
     * fragment's child manager and not in the activity's.
     */
    private fun FragmentActivity.shownDialogs(): List<DialogFragment> {
        // Depth-first walk that lists each fragment before everything under it. For a host whose
        // one child holds a dialog, the list is host, child, dialog.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        // Only dialogs that are still added count, so a dismissed dialog that is still listed
        // while it is being removed is left out. Callers use single() on the result, which fails
        // on zero dialogs and on two.
        return supportFragmentManager.fragments.flatMap(::all).filterIsInstance<DialogFragment>().filter { it.isAdded }
    }

    /** A returning user: onboarding done and signed in with an e-mail; the app starts on the main screens. */
    private fun launchSignedInOnPlan(): FragmentActivity {
        // The state is written through the app's global Koin container before launch, so the first
        // screen can read it when the app starts.
        val koin = GlobalContext.get()
        // runBlocking makes the onboarding-finished update complete before StartedApp.launch runs.
        runBlocking { koin.get<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromBilling() }
        koin.get<ProfileRepository>().saveUserEmail("user@mail.example")
        // After launch the test navigates to R.id.main itself, and the idle lets that navigation
        // settle before the caller reads any views.
        return StartedApp.launch().also {
            it.navController.navigate(R.id.main)
            StartedApp.idle(2)
        }
    }

    @Test
    fun signInFromTheStartScreenChecksTheEmailAndOfflineShowsNoWiFi() {
        val activity = StartedApp.launch()
        // A plain launch, with no onboarding or e-mail state written, starts on the screen that
        // holds signInButton.
        activity.view(R.id.signInButton).performClick()
        StartedApp.idle(3)
        // The first sign-in tap opens the e-mail screen from the sign-in sheet on its own.
        assertEquals(R.id.enterEmailFragment, activity.navController.currentDestination?.id)

        val continueButton = activity.view(R.id.enterEmailContinueBtn)
        val email = activity.view(R.id.enterEmailET) as EditText
        // With an invalid address, the continue tap must keep the user on this screen and show the
        // error text.
        email.setText("not-an-email")
        continueButton.tapProgressButton()
        StartedApp.idle(1)
        assertTrue(activity.view(R.id.enterEmailErrorTV).isShown)

        // Editing the text alone, with no tap, is expected to hide the error again.
        email.setText("user@mail.example")
        StartedApp.idle(1)
        assertFalse(activity.view(R.id.enterEmailErrorTV).isShown)
        continueButton.tapProgressButton()
        // With no connection, a valid address keeps the destination on the e-mail screen and
        // replaces its form with the no-Wi-Fi view, as the next three asserts check.
        StartedApp.idle(6)

        assertEquals(R.id.enterEmailFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.view(R.id.enterEmailNoWiFiView).isShown)
        assertFalse(activity.view(R.id.enterEmailLayout).isShown)

        // Retrying while still offline keeps the no-connection screen (job 14).
        activity.view(R.id.noWiFiRetryButton).tapProgressButton()
        StartedApp.idle(6)
        assertTrue(activity.view(R.id.enterEmailNoWiFiView).isShown)
        // The failed attempts leave the user signed out. The use case is invoked as a function and
        // returns the login status.
        assertFalse(GlobalContext.get().get<GetLoginStatusUseCase>()())
    }

    @Test
    fun signInFailedScreenTryAgainReturnsToTheEmailScreen() {
        // The real sign-in request is skipped. The failed screen is reached through the e-mail
        // screen's own graph action, with hand-built arguments: a sign-in source and two strings.
        val activity = openFromTheEmailScreen(
            R.id.action_enterEmailFragment_to_signInFailedFragment,
            SignInFailedFragmentArgs(AuthFailedSource.SignIn, "ResponseFailure", "server error").toBundle(),
        )
        assertEquals(R.id.signInFailedFragment, activity.navController.currentDestination?.id)

        // This is a plain performClick, not tapProgressButton, so this button takes its click
        // directly.
        activity.view(R.id.sigInFailedTryAgainButton).performClick()
        StartedApp.idle(2)

        assertEquals(R.id.enterEmailFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun checkEmailGetStartedOfflineShowsTheNoWiFiDialog() {
        // The e-mail screen's action to the check-email screen, with the arguments AuthRouterImpl gives it.
        val activity = openFromTheEmailScreen(
            R.id.action_enterEmailFragment_to_checkEmailFragment,
            CheckEmailFragmentArgs(SignInDestination.SignUp, "user@mail.example").toBundle(),
        )

        // The get-started button is a ProgressButton, so the tap goes through its inner button.
        activity.view(R.id.checkEmailGetStartedBtn).tapProgressButton()
        StartedApp.idle(6)

        // single() fails if no dialog is shown or if more than one is, so the no-Wi-Fi dialog must
        // be the only dialog.
        assertTrue(activity.shownDialogs().single() is GoogleNoWifiDialog)
    }

    /** Starts the app, taps "sign in" and follows one of the e-mail screen's graph actions. */
    private fun openFromTheEmailScreen(action: Int, args: Bundle): FragmentActivity {
        // The sign-in tap first leaves the app on the e-mail screen, because the action ids passed
        // in are resolved from the current destination.
        val activity = StartedApp.launch()
        activity.view(R.id.signInButton).performClick()
        StartedApp.idle(3)
        activity.navController.navigate(action, args)
        StartedApp.idle(2)
        return activity
    }

    @Test
    fun autoSignInSuccessShowsTheAccountAndContinuesToTheOnboardingVideos() {
        val activity = StartedApp.launch()
        // An automatic sign-in that succeeded has stored the account, and the start screen opens this screen
        // (OnboardingDestination.AutologinSuccess).
        GlobalContext.get().get<ProfileRepository>().saveUserEmail("web@mail.example")
        // The e-mail is saved before navigating, so the success screen already has it when it is
        // created.
        activity.navController.navigate(R.id.action_onboardingMainFragment_to_autologinSuccessFragment)
        StartedApp.idle(2)
        assertEquals("web@mail.example", (activity.view(R.id.congratsEmailTV) as TextView).text.toString())

        // Continue must lead from the success screen on to the onboarding videos.
        activity.view(R.id.congratsContinueButton).performClick()
        StartedApp.idle(2)

        assertEquals(R.id.onboardingVideoFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun googleSignUpWithoutPlayServicesShowsItsDialogAndEmailStillSignsUp() {
        // Starts signed in on the main screens. The chooser is opened directly by its graph action
        // with hand-built arguments, not through the plan screen's UI.
        val activity = launchSignedInOnPlan()
        activity.navController.navigate(
            R.id.action_planFragment_to_chooseRegisterType,
            ChooseRegisterTypeFragmentArgs(isBack = true, action = SuccessSignAction.MAIN).toBundle(),
        )
        StartedApp.idle(2)

        // The Google button must open GoogleErrorDialog, which the test dismisses before trying
        // e-mail.
        activity.view(R.id.loginWithBtn).performClick()
        StartedApp.idle(3)
        val dialog = activity.shownDialogs().single()
        assertTrue(dialog is GoogleErrorDialog)
        dialog.dismiss()
        StartedApp.idle(1)

        // After the dialog is gone, the chooser's e-mail option must still lead to the e-mail
        // screen.
        activity.view(R.id.chooseTypeWithEmailBtn).performClick()
        StartedApp.idle(3)
        assertEquals(R.id.enterEmailFragment, activity.navController.currentDestination?.id)
    }

    private fun openSettings(): FragmentActivity {
        // Robolectric's framework credential service never answers; on this device there is none, so clearing
        // the Google credential state fails fast (and is ignored) as on a device without a credential provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val activity = launchSignedInOnPlan()
        // Setting selectedItemId switches tabs the way a user tap does, so the profile screen is
        // current before the settings action that starts from it is followed.
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.profile
        StartedApp.idle(2)
        activity.navController.navigate(R.id.action_profileFragment_to_settingsFragment)
        StartedApp.idle(2)
        return activity
    }

    @Test
    fun settingsResetProgressAndLogoutDialogs() {
        val activity = openSettings()

        activity.view(R.id.btnResetProgress).performClick()
        StartedApp.idle(1)
        // The reset dialog must be the only dialog shown. Its confirm button is found in the
        // dialog's own view.
        val reset = activity.shownDialogs().single() as ResetProgressDialog
        reset.requireView().findViewById<View>(R.id.resetButton).performClick()
        StartedApp.idle(2)
        // After confirming, the dialog must close and no follow-up dialog may open.
        assertTrue(activity.shownDialogs().isEmpty())

        activity.view(R.id.btnSettingLogout).performClick()
        StartedApp.idle(2)
        val logout = activity.shownDialogs().single() as LogoutDialog
        // Confirming logout must sign the user out and leave the app on the profile screen, as the
        // two asserts below check.
        logout.requireView().findViewById<View>(R.id.logoutDialogButton).performClick()
        StartedApp.idle(3)

        assertFalse(GlobalContext.get().get<GetLoginStatusUseCase>()())
        assertEquals(R.id.profileFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun resetProgressDialogShownWhileTheScreenIsRecreatedLetsTheAppComeBack() {
        val activity = openSettings()
        activity.view(R.id.btnResetProgress).performClick()
        StartedApp.idle(1)

        // The reset dialog is still open when the activity is recreated, so its state is restored
        // into the new activity.
        activity.recreate()
        StartedApp.idle(2)

        // Passes only if exactly one MainActivity is resumed after recreation. A restore that
        // leaves no resumed activity fails, and so does a second resumed instance.
        assertEquals(1, ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().size)
    }
}
