/*
 * Shows the sign-in failure screen, with a view model built from the failure name and reason
 * passed as navigation arguments. The fragment collects the view model's view state to show the
 * user ID and its one-off events to open a support email, only while the view is at least STARTED.
 * Try Again hands the failure source back to the previous back stack entry, then navigates up.
 */
package com.fensanix.kegel.feature.signin.failed.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSiginFailedBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.sendContactSupportEmail
import com.fensanix.kegel.feature.signin.failed.presentation.SignInFailedViewModel
import com.fensanix.kegel.feature.signin.failed.presentation.SignInFailedViewModel.IntentEvent
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.failed.presentation.model.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignInFailedFragment : BaseFragment<FragmentSiginFailedBinding>(FragmentSiginFailedBinding::class.java) {

    override var isCanBackPress = false

    private val args by navArgs<SignInFailedFragmentArgs>()

    /**
     * Koin's parametersOf passes these by position, so this order must match what the view model's
     * definition expects.
     */
    private val viewModel by viewModel<SignInFailedViewModel> { parametersOf(args.failureName, args.failureReason) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placed in onViewCreated, so this runs each time the view is recreated, not once per
        // fragment instance.
        viewModel.sendScreenShownAnalytics()
    }

    override fun setupView() {
        super.setupView()

        binding.sigInNoSubsSupportButton.onClick {
            viewModel.contactSupport()
        }

        binding.sigInFailedTryAgainButton.onClick {
            // The result must be stored before navigating up so the previous entry's saved state
            // already holds it when that screen resumes.
            retrySignIn()
            navigateUp()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        setupIntentEventsObservers(viewModel.intentEvent)
        setupViewStateObservers(viewModel.viewState)
    }

    private fun setupIntentEventsObservers(event: Flow<IntentEvent>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection pauses when the view drops below STARTED and restarts when it
            // returns. Events emitted meanwhile are kept or lost depending on the flow the view
            // model exposes.
            event.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleEvent(it)
            }
        }
    }

    private fun setupViewStateObservers(state: StateFlow<ViewState>) {
        viewLifecycleOwner.lifecycleScope.launch {
            state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleViewState(it)
            }
        }
    }

    private fun handleViewState(viewState: ViewState) {
        binding.sigInFailedTryAgainUserIdTV.text = getString(R.string.user_id_arg, viewState.userId)
    }

    private fun retrySignIn() {
        navigateUpToSplash(fromSignInFailed = args.source)
    }

    private fun navigateUpToSplash(fromSignInFailed: AuthFailedSource) {
        // If there is no previous entry, the safe calls skip the write and no result is delivered.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            SIGN_IN_FAILED_RESULT_KEY,
            fromSignInFailed,
        )
    }

    private fun handleEvent(event: IntentEvent) {
        when (event) {
            is IntentEvent.OpenMail -> openEmail(event.userId)
        }
    }

    private fun openEmail(userId: String) = requireContext().sendContactSupportEmail(
        emailAddress = getString(R.string.contact_email),
        subject = getString(R.string.connection_error_sub_info),
        text = userId,
    )

    companion object {
        // The previous destination must read its saved state with this same key.
        const val SIGN_IN_FAILED_RESULT_KEY = "SIGN_IN_FAILED_RESULT_KEY"
    }
}
