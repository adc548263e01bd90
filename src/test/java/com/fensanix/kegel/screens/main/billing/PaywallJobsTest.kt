/*
 * These tests cover the standard paywall opened from the Settings subscription row, and the file
 * also holds the helpers the billing tests in this package share. openSettings builds on
 * launchAfterOnboarding, which marks onboarding (and, by default, the checklist) as done before
 * StartedApp.launch so start-up routing skips them. Every paywall test then goes through
 * openPaywallFromSettings. idleUntil, shownTexts and composeTexts let tests wait on what is shown
 * and read it, from classic views and from Compose semantics. Caltalia's test subscription is
 * reset to null after each test.
 */
package com.fensanix.kegel.screens.main.billing

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.koin
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.main.billing.standardbilling.ui.BillingFragment
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The standard paywall as Settings opens it: the stand-in's catalogue, a failed purchase, restore, terms. */
@RunWith(RobolectricTestRunner::class)
class PaywallJobsTest {

    @After
    fun unpaid() = Caltalia.testOnlySetSubscription(null)

    @Test
    fun settingsSubscriptionRowOpensPaywallWithCataloguePricesAndAFailedPurchaseLeavesUserUnpaid() {
        val activity = openPaywallFromSettings()
        val paywall = topFragment(activity)
        // The Settings row must open the standard paywall class, not one of the onboarding
        // paywalls.
        assertTrue(paywall is BillingFragment)
        val texts = shownTexts(paywall.requireView())
        // The assertion message is the list of shown texts, so a failure reports what the screen
        // did show.
        assertTrue(texts.toString(), texts.containsAll(listOf("9.99 USD\nper month", "19.99 USD\nper 3 months", "59.99 USD\nper year", "1.25 USD per week")))

        // Continue starts a purchase that fails, so the paywall stays and no purchase is recorded.
        paywall.requireView().findViewById<View>(R.id.billingContinue).performClick()
        StartedApp.idle()

        assertEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
        assertFalse(koin<UserPurchaseRepository>().hasActivePurchases())
    }

    @Test
    fun continueWithoutNetworkShowsThePoorConnectionBannerInsteadOfBuying() {
        val activity = openPaywallFromSettings()
        val view = topFragment(activity).requireView()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Clearing the active network through the Robolectric connectivity shadow makes the app
        // see no connection, before Continue is tapped.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        view.findViewById<View>(R.id.billingContinue).performClick()
        StartedApp.idle()

        // Instead of a purchase, the banner shows and the enabled Continue is swapped for its
        // disabled twin.
        assertTrue(view.findViewById<View>(R.id.billingNoInternetLL).isShown)
        assertTrue(view.findViewById<View>(R.id.billingDisabledContinue).isShown)
        assertFalse(view.findViewById<View>(R.id.billingContinue).isShown)
    }

    @Test
    fun aPaidUserGetsThePaywallClosed() {
        val activity = openPaywallFromSettings()

        // This is a one-day subscription set from outside. On the next idle, the paywall reacts by
        // leaving.
        Caltalia.testOnlySetSubscription(CaltaliaSubscription("yearly", System.currentTimeMillis() + 86_400_000L, true))
        StartedApp.idle()

        assertTrue(koin<UserPurchaseRepository>().hasActivePurchases())
        // Only leaving the paywall is checked, not the destination the app goes to.
        assertNotEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun restoreOnThePaywallFindsNothingAndSaysSo() {
        val activity = openPaywallFromSettings()
        // The cast requires the paywall to be a dialog fragment. Its snack bar is then looked up
        // in the dialog's own window rather than the activity's.
        val paywall = topFragment(activity) as DialogFragment

        // No idle follows the click; the restore and its snack bar are driven by idleUntil below.
        paywall.requireView().findViewById<View>(R.id.billingRestoreTV).performClick()

        // The snack bar shows for 2.75 s of looper time, so look for it while the restore runs.
        assertTrue(idleUntil { "Nothing to restore" in shownTexts(paywall.dialog!!.window!!.decorView) })
        // After the failed restore, the repository still reports no active purchase.
        assertFalse(koin<UserPurchaseRepository>().hasActivePurchases())
    }

    @Test
    fun termsOfUseOnThePaywallOpenTheAgreementsScreen() {
        val activity = openPaywallFromSettings()

        topFragment(activity).requireView().findViewById<View>(R.id.billingTermsOfUse).performClick()
        StartedApp.idle()

        assertEquals(R.id.agreementsFragment, activity.navController.currentDestination?.id)
        // The agreements destination receives the type as its agreementType argument. Reading it
        // from the back stack entry checks the enum value itself.
        assertEquals(AgreementsTypeArg.TermsOfUse, activity.navController.currentBackStackEntry?.arguments?.get("agreementType"))
        // The agreements screen is drawn with Compose, so its title is read from semantics instead
        // of TextViews.
        assertTrue(composeTexts(topFragment(activity).requireView()).contains("Terms and conditions"))
    }

    private fun openPaywallFromSettings(): FragmentActivity {
        val activity = openSettings()
        activity.findViewById<View>(R.id.settingsSubscriptionItem).performClick()
        // Four seconds let the paywall load its catalogue before the destination is checked.
        StartedApp.idle(4)
        assertEquals(R.id.billingFragment, activity.navController.currentDestination?.id)
        return activity
    }
}

/** Profile tab, then its toolbar's settings button, as the user goes there. */
internal fun openSettings(): FragmentActivity = launchAfterOnboarding().also { activity ->
    activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.profile
    // The message names the current destination, so a failure shows where the app was when
    // rightContainer never appeared.
    assertTrue("at " + activity.navController.currentDestination, idleUntil { activity.findViewById<View>(R.id.rightContainer)?.isShown == true })
    activity.findViewById<View>(R.id.rightContainer).performClick()
    // Waiting for the subscription row confirms the settings screen has drawn, and only then is
    // the destination checked.
    assertTrue(idleUntil { activity.findViewById<View>(R.id.settingsSubscriptionItem)?.isShown == true })
    assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
}

internal fun launchAfterOnboarding(checklistShown: Boolean = true): FragmentActivity {
    // The app's start reads (and caches) the onboarding state in the background: let it settle first.
    StartedApp.idle(1)
    runBlocking {
        // Onboarding is marked finished and, if asked, the checklist is marked shown, all before
        // launch, so start-up routing skips both screens.
        koin<OnboardingFeatureFinishedStateUseCase>().updateOnboardingStateAsFinishedFromOnboardingVideo()
        if (checklistShown) koin<ChecklistFeatureShownStateUseCase>().updateChecklistStateAsShown()
    }
    return StartedApp.launch()
}

/** The fragment on top of the nav host, a dialog destination included. */
internal fun topFragment(activity: FragmentActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

/** Runs the main looper in short steps until [done] holds; false if it never does within [seconds]. */
internal fun idleUntil(seconds: Int = 5, done: () -> Boolean): Boolean {
    // The loop runs seconds * 4 steps of 250 ms of looper time each, so the default five seconds
    // makes 20 steps. Each step also sleeps 50 ms of real time so background threads can post
    // their results.
    repeat(seconds * 4) {
        if (done()) return true
        shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
    // One last check runs after the final step, so a condition met during that step still counts.
    return done()
}

internal fun shownTexts(view: View): List<String> = buildList {
    fun walk(v: View) {
        // Only TextViews that are shown are collected, depth first and in tree order.
        if (v is TextView && v.isShown) add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
}

internal fun composeTexts(view: View): List<String> = buildList {
    fun walk(node: SemanticsNode) {
        // A Text semantics entry can hold several strings, and all of them are added.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        node.children.forEach(::walk)
    }
    fun find(v: View) {
        // Each Compose root found anywhere under the view contributes its unmerged tree, so texts
        // merged into a parent node are still listed one by one.
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(view)
}
