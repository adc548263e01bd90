/*
 * Shows the screen after a successful automatic login: it shows or hides the user's email from the
 * view model's state, and moves on to the onboarding video when the view model emits a navigation
 * event. setupView wires the continue button to the view model and reports that the screen was
 * shown. setupObservers starts two separate collectors, one for state and one for events, and each
 * runs only while the view is at least STARTED.
 */
package com.fensanix.kegel.feature.autologin.ui

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentAutologinSuccessBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.autologin.presentation.AutologinSuccessViewModel
import com.fensanix.kegel.feature.autologin.presentation.model.AutologinSuccessEmailState
import com.fensanix.kegel.feature.autologin.presentation.model.AutologinSuccessViewState
import com.fensanix.kegel.feature.autologin.presentation.model.NextScreenAction
import com.fensanix.kegel.feature.onboarding.common.navigation.model.OnboardingDestination
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutologinSuccessFragment :
    BaseFragment<FragmentAutologinSuccessBinding>(FragmentAutologinSuccessBinding::class.java) {

    override var isCanBackPress = false

    private val viewModel: AutologinSuccessViewModel by viewModel()

    private val router: OnboardingInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()

        // Tapping continue does not navigate here; navigation happens only when the view model
        // answers on its event flow, which handleNavigationAction handles.
        binding.congratsContinueButton.onClick { viewModel.processToNextScreen() }

        // This is called after the click listener is set, and again each time setupView runs for a
        // new view.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()

        // flowWithLifecycle stops collecting below STARTED and restarts when the view returns, so
        // the current state is applied again after the screen comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }

        // Events get their own coroutine so that a slow state update does not hold back
        // navigation, and routing happens only while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleNavigationAction(it) }
        }
    }

    private fun handleViewState(viewState: AutologinSuccessViewState) = with(binding) {
        when (val emailState = viewState.emailState) {
            is AutologinSuccessEmailState.Invisible -> {
                // Invisible keeps the view's space in the layout, so the button and other views do
                // not shift when the email is hidden.
                congratsEmailTV.isInvisible = true
            }

            is AutologinSuccessEmailState.Visible -> {
                congratsEmailTV.isVisible = true
                // The text is set on every Visible state, so a changed email replaces the one
                // shown before.
                congratsEmailTV.text = emailState.userEmail
            }
        }
    }

    private fun handleNavigationAction(event: NextScreenAction) {
        when (event) {
            // The when covers the only action shown, and adding another NextScreenAction case
            // requires a new branch here.
            NextScreenAction.OnboardProof -> router.navigate(OnboardingDestination.StartOnboardingVideoFromAutologin)
        }
    }
}
