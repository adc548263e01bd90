/*
 * Runs the post-sign-up screen. Its continue button hands control to the activity-scoped shared
 * view model, which decides where to go next. The screen's own view model supplies a ViewState
 * stream that shows or hides the email label. The shared model's navigateAfterSuccessAction then
 * drives the external router to the matching destination.
 */
package com.fensanix.kegel.feature.signup.congrats.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSignupCongratsBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.feature.signup.congrats.presentation.SignUpCongratsViewModel
import com.fensanix.kegel.feature.signup.congrats.presentation.model.EmailState
import com.fensanix.kegel.feature.signup.congrats.presentation.model.ViewState
import com.fensanix.kegel.screens.signin.NextScreenAction
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpCongratsFragment :
    BaseFragment<FragmentSignupCongratsBinding>(FragmentSignupCongratsBinding::class.java) {

    override var isCanBackPress: Boolean = false

    /**
     * Activity-scoped, so any fragment of the same activity that requests it receives this same
     * instance.
     */
    private val sharedViewModel by activityViewModel<SignInRegisterViewModel>()
    /**
     * Fragment-scoped; supplies viewState and the screen-shown event.
     */
    private val viewModel: SignUpCongratsViewModel by viewModel()
    private val externalRouter: AuthExternalFeatureRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()

        val sigUpCongratsContinueButton = binding.sigUpCongratsContinueButton
        // This only asks the shared model to move on; the actual navigation happens in the
        // navigateAfterSuccessAction observer below.
        sigUpCongratsContinueButton.onClick {
            sharedViewModel.processToNextScreen()
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        val viewState = viewModel.viewState
        // Collecting in the view lifecycle's scope through flowWithLifecycle pauses updates below
        // STARTED and cancels them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }

        // Each listed NextScreenAction maps to one router call; any other action falls through to
        // openWorkoutReminders.
        observe(sharedViewModel.navigateAfterSuccessAction) { action ->
            when (action) {
                NextScreenAction.Main -> externalRouter.returnToPlan()
                NextScreenAction.OnboardProof -> externalRouter.returnToOnboarding()
                NextScreenAction.Profile -> externalRouter.returnToProfile()
                NextScreenAction.RateDifficulty -> externalRouter.openRateDifficulty()
                else -> externalRouter.openWorkoutReminders()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent from onViewCreated, so it fires every time the view is recreated, not once per
        // fragment instance.
        viewModel.sendScreenShownEvent()
    }

    /**
     * INVISIBLE keeps the label's space in the layout, unlike GONE; Visible also replaces the
     * label text with the email.
     */
    fun handleViewState(viewState: ViewState) {
        when (val emailState = viewState.emailState) {
            EmailState.Invisible -> binding.sigUnCongratsEmailTV.visibility = View.INVISIBLE
            is EmailState.Visible -> {
                binding.sigUnCongratsEmailTV.visibility = View.VISIBLE
                binding.sigUnCongratsEmailTV.text = emailState.userEmail
            }
        }
    }
}
