package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction

/**
 * Sealed, so a `when` over Destination needs no else branch, and adding a subclass makes every
 * exhaustive `when` fail to compile until it handles the new case.
 */
sealed class Destination {
    sealed class Paywall : Destination() {
        data class NonCloseBilling(val isHandlingClose: Boolean) : Paywall()
        data class NonCloseDarkBilling(val isHandlingClose: Boolean) : Paywall()
        data class NonCloseHybridDarkBilling(val isHandlingClose: Boolean) : Paywall()

        data class NonCloseHybridDarkBillingFromSignInNoSubscriptionScreen(val isHandlingClose: Boolean) : Paywall()
        data class NonCloseDarkBillingFromSignInNoSubscriptionScreen(val isHandlingClose: Boolean) : Paywall()

        data class OnboardBillingToNoInternetConnection(val action: SuccessSignAction): Paywall()
        data class OnboardDarkBillingToNoInternetConnection(val action: SuccessSignAction): Paywall()
        data class OnboardHybridDarkBillingToNoInternetConnection(val action: SuccessSignAction): Paywall()

        /**
         * A plain class, not a data class: two instances with the same url are never equal, unlike
         * its siblings.
         */
        class WebSubscription(val url: String): Paywall()
    }

    sealed class PfStory : Destination() {
        data class PFStoryDialog(val storyDestination: PFStoryDestination) : PfStory()
        data class HowToFindMusclesFromBeforeYouStart(val storyDestination: PFStoryDestination) : PfStory()
        data class HowToFindMuscles(val storyDestination: PFStoryDestination) : PfStory()
        data class ForwardFromPFStoryDialog(val storyDestination: PFStoryDestination) : PfStory()
        data class BeforeYouStart(val storyDestination: PFStoryDestination) : PfStory()
        data object ClosePfStory : PfStory()
    }

}
