/*
 * Shows a sign-in screen for users without a subscription, offering either to buy one or to move
 * on. The buy button asks this screen's view model to pick a billing screen for the navigation
 * source, and the resulting event is routed through the external router. The close button and a
 * billing result both hand off to the activity-scoped shared view model. That view model then
 * emits a next-screen action, which this fragment maps to a destination in the same router. View
 * state only sets whether the close button is visible.
 */
package com.fensanix.kegel.feature.signin.nosubscription.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSigninNoSubscriptionBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.feature.signin.nosubscription.presenter.SignInNoSubscriptionViewModel
import com.fensanix.kegel.feature.signin.nosubscription.presenter.model.NavigationEvent
import com.fensanix.kegel.screens.signin.NextScreenAction
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInNoSubscriptionFragment :
    BaseFragment<FragmentSigninNoSubscriptionBinding>(FragmentSigninNoSubscriptionBinding::class.java) {

    override var isCanBackPress: Boolean = false

    /**
     * Scoped to the activity, so other fragments of that activity that request it get the same
     * instance.
     */
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    private val signInNoSubscriptionViewModel: SignInNoSubscriptionViewModel by viewModel()
    private val args: SignInNoSubscriptionFragmentArgs by navArgs()
    private val externalRouter: AuthExternalFeatureRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        // Runs on each setupView call, passing the source from the navigation arguments.
        signInNoSubscriptionViewModel.onScreenCreated(args.source)
        // Closing skips the billing step and lets the shared view model choose the next
        // destination.
        binding.sigInNoSubsGetSubscriptionCloseButton.setDebounceClick {
            sharedViewModel.processToNextScreen()
        }
        binding.sigInNoSubsGetSubscriptionButton.setDebounceClick {
            signInNoSubscriptionViewModel.showNextScreen(args.source)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val eventLifecycleOwner = viewLifecycleOwner
        // Collects only while the view is at least STARTED, and collection restarts on each start,
        // so navigation is never attempted while the view is stopped.
        eventLifecycleOwner.lifecycleScope.launch {
            signInNoSubscriptionViewModel.event
                .flowWithLifecycle(eventLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    handleNavigation(it)
                }
        }
        val viewStateLifecycleOwner = viewLifecycleOwner
        viewStateLifecycleOwner.lifecycleScope.launch {
            signInNoSubscriptionViewModel.viewState
                .flowWithLifecycle(viewStateLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.sigInNoSubsGetSubscriptionCloseButton.isVisible = it.isCloseButtonVisible
                }
        }
        // Any action not listed below, including new ones, falls to the else branch and opens
        // workout reminders.
        observe(sharedViewModel.navigateAfterSuccessAction) {
            when (it) {
                NextScreenAction.Profile -> {
                    externalRouter.returnToProfile()
                }
                NextScreenAction.Main -> {
                    externalRouter.returnToPlan()
                }
                NextScreenAction.OnboardProof -> {
                    externalRouter.returnToOnboarding()
                }
                NextScreenAction.RateDifficulty -> {
                    externalRouter.openRateDifficulty()
                }
                else -> {
                    externalRouter.openWorkoutReminders()
                }
            }
        }
        // A result from the billing screen moves on the same way the close button does.
        this.subscribeOnBillingFragmentResult(true) {
            sharedViewModel.processToNextScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the event is sent again whenever the view is recreated.
        signInNoSubscriptionViewModel.sendScreenShownEvent()
    }

    private fun handleNavigation(event: NavigationEvent) {
        // Each event variant passes its isHandlingClose flag to its matching router method.
        when (event) {
            is NavigationEvent.NonCloseBilling -> {
                externalRouter.openNonCloseBilling(event.isHandlingClose)
            }
            is NavigationEvent.NonCloseDarkBilling -> {
                externalRouter.openNoSubsNonCloseDarkBilling(event.isHandlingClose)
            }
            is NavigationEvent.NonCloseHybridDarkBilling -> {
                externalRouter.openNoSubsNonCloseHybridDarkBilling(event.isHandlingClose)
            }
            is NavigationEvent.Billing -> {
                externalRouter.openNoSubsBilling(event.isHandlingClose)
            }
        }
    }
}
