/*
 * These Robolectric tests drive the app's paywalls end to end. They launch the app, open each
 * paywall through the same routers the app uses (fetched from Koin with the activity's
 * NavController), advance the main looper, and check the destination, the shown views and the
 * purchase state. A paid user comes only from Caltalia.testOnlySetSubscription, and the @After
 * hook resets it to null so no test passes a subscription on to the next. topFragment, shownTexts,
 * idleUntil, openSettings and launchAfterOnboarding are the package-level helpers declared beside
 * PaywallJobsTest.
 */
package com.fensanix.kegel.screens.main.billing

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.fensanix.kegel.R
import com.fensanix.kegel.StartedApp
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.domain.usecase.purchase.GetBillingScreenTypeUseCase
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.settings.restorepurchases.ui.RestorePurchasesFragment
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.koin
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.navController
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.profile.common.navigation.model.ProfileDestination
import com.fensanix.kegel.screens.profile.common.navigation.router.internal.ProfileInternalRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The onboarding paywalls, the checklist gift paywall, the paywall experiment offline, restore and web billing from Settings. */
@RunWith(RobolectricTestRunner::class)
class BillingFlowsTest {

    @After
    fun unpaid() = Caltalia.testOnlySetSubscription(null)

    @Test
    fun darkPaywallRevealsItsOfferAfterTheAnalysisAndOnlyAPaidUserFinishesOnboarding() {
        val activity = StartedApp.launch()
        // This opens the dark paywall the way onboarding's auto sign-in path does, on a freshly
        // launched app.
        onboardingRouter(activity).openAutoSignInNonCloseDarkBilling()
        StartedApp.idle()
        val view = topFragment(activity).requireView()
        assertEquals(R.id.darkBillingFragment, activity.navController.currentDestination?.id)
        // Before the analysis has run, the offer's start button is hidden.
        assertFalse(view.findViewById<View>(R.id.startForFreeButton).isShown)

        passTheAnalysis()
        assertTrue(view.findViewById<View>(R.id.startForFreeButton).isShown)
        // Tapping the offer buys nothing, so the paywall stays and onboarding remains unfinished.
        view.findViewById<View>(R.id.startForFreeButton).performClick()
        StartedApp.idle()
        assertEquals(R.id.darkBillingFragment, activity.navController.currentDestination?.id)
        assertFalse(runBlocking { koin<OnboardingFeatureFinishedStateUseCase>().isOnboardingFinished() })

        // A one-day subscription set from outside is all it takes for onboarding to count as
        // finished after the next idle.
        Caltalia.testOnlySetSubscription(CaltaliaSubscription("weekly_29_99", System.currentTimeMillis() + 86_400_000L, true))
        StartedApp.idle()
        assertTrue(runBlocking { koin<OnboardingFeatureFinishedStateUseCase>().isOnboardingFinished() })
    }

    @Test
    fun hybridPaywallShowsTheCataloguePlansAfterTheAnalysisAndAFailedPurchaseKeepsIt() {
        val activity = StartedApp.launch()
        onboardingRouter(activity).openAutoSignInNonCloseHybridDarkBilling()
        StartedApp.idle()
        val view = topFragment(activity).requireView()
        assertEquals(R.id.hybridDarkBillingFragment, activity.navController.currentDestination?.id)

        passTheAnalysis()
        val texts = shownTexts(view)
        // The assertion message is the list of shown texts, so a failure reports what the screen
        // did show. Each price carries a newline between the amount and the period.
        assertTrue(texts.toString(), texts.containsAll(listOf("9.99 USD\nper month", "19.99 USD\nper 3 months", "59.99 USD\nper year")))
        view.findViewById<View>(R.id.continueButton).performClick()
        StartedApp.idle()

        // The purchase fails, so the paywall stays and the repository still reports no active
        // purchase.
        assertEquals(R.id.hybridDarkBillingFragment, activity.navController.currentDestination?.id)
        assertFalse(koin<UserPurchaseRepository>().hasActivePurchases())
    }

    @Test
    fun checklistGiftPaywallsOpenWithTheirStoreProduct() {
        // checklistShown false leaves the checklist unseen, so the app starts in the training
        // checklist.
        val activity = launchAfterOnboarding(checklistShown = false)
        assertEquals(R.id.trainingChecklistFragment, activity.navController.currentDestination?.id)
        checklistRouter(activity).openGiftBilling(GiftBillingMediaType.SEVEN_DAYS_GIFT)
        StartedApp.idle()

        assertEquals(R.id.giftBillingFragment, activity.navController.currentDestination?.id)
        val view = topFragment(activity).requireView()
        // The offer's headline text comes from the gift type passed to the router.
        assertTrue(shownTexts(view).contains("7 days free"))
        // The gift product's price loads from the store's catalogue and enables Continue.
        assertFalse(view.findViewById<View>(R.id.billingDisabledContinue).isShown)
        assertTrue(view.findViewById<View>(R.id.billingContinue).isShown)

        // Popping returns to the checklist, so the second router call opens from the same place as
        // the first.
        activity.navController.popBackStack()
        checklistRouter(activity).openChecklistGiftSchemaBilling(false)
        StartedApp.idle()
        assertEquals(R.id.giftSchemaBillingFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun paywallExperimentOfflineKeepsTheStoredVariationAndTheBasePaywall() {
        StartedApp.launch()
        val storage = koin<Storage>()
        // This is the stored variation before the fetch. Offline, the fetch must leave it
        // unchanged.
        val before = storage.onboardingBillingVariation

        runBlocking { koin<UserPurchaseRepository>().fetchAndSaveOnboardingTestBillingType() }

        assertEquals(before, storage.onboardingBillingVariation)
        // With the stored variation kept, the paywall type resolves to Base.
        assertEquals(BillingScreenType.Base, runBlocking { koin<GetBillingScreenTypeUseCase>()() })
    }

    @Test
    fun restorePurchasesInSettingsReportsNoConnectionOffline() {
        // A user email is saved before Settings opens, so restore runs for a user with an email on
        // file.
        runBlocking { koin<Storage>().saveUserEmailSync("user@mail.example") }
        val activity = openSettings()
        activity.findViewById<View>(R.id.restorePurchasesItem).performClick()
        StartedApp.idle(2)
        // The restore fragment sits below the nav host's children. Each of those contributes its
        // own children and itself, and single fails if the restore fragment is missing or found
        // twice.
        val restore = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<RestorePurchasesFragment>().single()

        // idleUntil steps the looper until the no-connection view shows, returning false after its
        // default five seconds.
        assertTrue(idleUntil { restore.requireView().findViewById<View>(R.id.restorePurchasesNoWiFiView).isShown })
        assertFalse(koin<UserPurchaseRepository>().hasActivePurchases())
    }

    @Test
    fun webBillingCenterStaysHiddenOfflineAndItsPageTalksToTheAppOnlyFromATrustedDomain() {
        val activity = openSettings()
        // Offline, the billing center row is not shown.
        assertFalse(activity.findViewById<View>(R.id.settingBillingCenter).isShown)

        // The web subscription route is opened directly through the profile router, since the row
        // that would lead there is hidden.
        profileRouter(activity).navigate(ProfileDestination.WebSubscription("https://customer.webshop.example/center?token=t"))
        StartedApp.idle()
        assertEquals(R.id.webSubscriptionFragment, activity.navController.currentDestination?.id)
        // Robolectric's shadow WebView records the last URL loaded and the JavaScript interfaces
        // added, so the test reads them without running any page.
        val trusted = shadowOf(topFragment(activity).requireView().findViewById<WebView>(R.id.webSubscriptionWebView))
        assertEquals("https://customer.webshop.example/center?token=t", trusted.lastLoadedUrl)
        // For this URL's host, the page is given the KegelAndroidBridge interface.
        assertNotNull(trusted.getJavascriptInterface("KegelAndroidBridge"))

        // Close returns to settings, so the next navigate starts from the same screen.
        topFragment(activity).requireView().findViewById<View>(R.id.webSubscriptionCloseButton).performClick()
        StartedApp.idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)

        profileRouter(activity).navigate(ProfileDestination.WebSubscription("https://pay.other.example/center"))
        StartedApp.idle()
        val untrusted = shadowOf(topFragment(activity).requireView().findViewById<WebView>(R.id.webSubscriptionWebView))
        // A page on another host loads without the bridge.
        assertNull(untrusted.getJavascriptInterface("KegelAndroidBridge"))
    }

    /** The paywalls' "analysing your answers" progress runs 43 s before the offer shows. */
    private fun passTheAnalysis() {
        // Fifty one-second steps (50 s in all) pass the 43 s analysis with some margin. Stepping
        // one second at a time lets timers posted during the run fire in order before the final
        // idle.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        StartedApp.idle()
    }

    /**
     * Koin builds each router with the activity's NavController as its parameter, so its calls
     * move the live navigation graph.
     */
    private fun onboardingRouter(activity: androidx.fragment.app.FragmentActivity) =
        GlobalContext.get().get<OnboardingExternalFeatureRouter> { parametersOf(activity.navController) }

    private fun checklistRouter(activity: androidx.fragment.app.FragmentActivity) =
        GlobalContext.get().get<ChecklistExternalFeatureRouter> { parametersOf(activity.navController) }

    private fun profileRouter(activity: androidx.fragment.app.FragmentActivity) =
        GlobalContext.get().get<ProfileInternalRouter> { parametersOf(activity.navController) }
}
