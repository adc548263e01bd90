/*
 * Implements Navigator by dispatching each Destination subtype to the router that owns it, so goTo
 * itself keeps no navigation state. Most branches hand the destination object unchanged to one
 * router's navigate. The develop screen is the exception and is opened straight through the
 * NavigationWrapper by its fragment id. Destinations that match no branch are ignored without
 * error.
 */
package com.fensanix.kegel.framework.navigation

import android.os.Bundle
import androidx.annotation.IdRes

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.router.agreements.AgreementsRouter
import com.fensanix.kegel.framework.navigation.router.auth.AuthRouter
import com.fensanix.kegel.framework.navigation.router.checklist.ChecklistRouter
import com.fensanix.kegel.framework.navigation.router.faq.FaqRouter
import com.fensanix.kegel.framework.navigation.router.fitness.FitnessRouter
import com.fensanix.kegel.framework.navigation.router.language.LanguageRouter
import com.fensanix.kegel.framework.navigation.router.main.MainRouter
import com.fensanix.kegel.framework.navigation.router.meditations.MeditationsRouter
import com.fensanix.kegel.framework.navigation.router.onboarding.OnboardingRouter
import com.fensanix.kegel.framework.navigation.router.paywall.PaywallRouter
import com.fensanix.kegel.framework.navigation.router.pfstory.PfStoryRouter
import com.fensanix.kegel.framework.navigation.router.profile.ProfileRouter
import com.fensanix.kegel.framework.navigation.router.reminders.RemindersRouter
import com.fensanix.kegel.framework.navigation.router.sexology.SexologyRouter
import com.fensanix.kegel.framework.navigation.router.stretching.StretchingRouter
import com.fensanix.kegel.framework.navigation.router.tracker.ProgressTrackerRouter
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

/**
 * All routers come in through the constructor. Adding a Destination subtype needs a router here
 * plus a matching branch in goTo; otherwise the else branch quietly drops it.
 */
class NavigatorImpl(
    private val wrapper: NavigationWrapper,
    private val stretchingRouter: StretchingRouter,
    private val fitnessRouter: FitnessRouter,
    private val meditationsRouter: MeditationsRouter,
    private val mainRouter: MainRouter,
    private val checklistRouter: ChecklistRouter,
    private val faqRouter: FaqRouter,
    private val remindersRouter: RemindersRouter,
    private val agreementsRouter: AgreementsRouter,
    private val languageRouter: LanguageRouter,
    private val profileRouter: ProfileRouter,
    private val onboardingRouter: OnboardingRouter,
    private val sexologyRouter: SexologyRouter,
    private val paywallRouter: PaywallRouter,
    private val authRouter: AuthRouter,
    private val progressTrackerRouter: ProgressTrackerRouter,
    private val pfStoryRouter: PfStoryRouter,
): Navigator {

    /**
     * Tests the destination against each subtype in order and stops at the first match, so a type
     * that satisfies two branches goes to the earlier one.
     */
    override fun goTo(destination: Destination, bundle: Bundle?) {
        // The else branch keeps this when from failing on unlisted subtypes, and such calls return
        // without navigating. DevelopScreen is the one branch that skips the routers and calls
        // wrapper.navigateSafety with R.id.developFragment.
        when(destination) {
            is Destination.Main -> {
                mainRouter.navigate(destination)
            }
            is Destination.Checklist -> {
                checklistRouter.navigate(destination)
            }
            is Destination.Stretching -> {
                stretchingRouter.navigate(destination)
            }
            is Destination.Meditations -> {
                meditationsRouter.navigate(destination)
            }
            is Destination.Fitness -> {
                fitnessRouter.navigate(destination)
            }
            is Destination.Faq -> {
                faqRouter.navigate(destination)
            }
            is Destination.Reminders -> {
                remindersRouter.navigate(destination)
            }
            is Destination.Agreements -> {
                agreementsRouter.navigate(destination)
            }
            is Destination.Language -> {
                languageRouter.navigate(destination)
            }
            is Destination.Profile -> {
                profileRouter.navigate(destination)
            }
            is Destination.Onboarding -> {
                onboardingRouter.navigate(destination)
            }
            is Destination.Course -> {
                // Course destinations go to the sexology router. This is the only branch whose
                // router name differs from the subtype name.
                sexologyRouter.navigate(destination)
            }
            is Destination.Paywall -> {
                paywallRouter.navigate(destination)
            }
            is Destination.Auth -> {
                authRouter.navigate(destination)
            }
            is Destination.ProgressTracker -> {
                progressTrackerRouter.navigate(destination)
            }
            is Destination.PfStory -> {
                pfStoryRouter.navigate(destination)
            }
            is Destination.DevelopScreen -> wrapper.navigateSafety(R.id.developFragment)
            else -> Unit
        }
    }

    /**
     * Bypasses every router and passes the id straight to the wrapper's own popBackStackWhile.
     */
    @Deprecated(message = "Use goTo() instead", replaceWith = ReplaceWith("goTo()"))
    override fun popBackStackWhile(@IdRes popToDestinationId: Int) {
        wrapper.popBackStackWhile(popToDestinationId)
    }

}
