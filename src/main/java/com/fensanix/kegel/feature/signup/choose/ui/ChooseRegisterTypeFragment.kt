/*
 * Runs the screen where a user chooses email or Google sign-up, turning button clicks into
 * navigation or calls on this screen's view model and rendering what that view model emits. An
 * activity-scoped shared view model receives the success action from the navigation arguments. The
 * screen's own view model is built with the isBack argument and publishes a view-state flow and a
 * one-off event flow, both collected while the view is started. Events open the Google sign-in
 * sheet, navigate onward or show an error dialog, and the Google result is handed back to the view
 * model through handleSignUpWithGoogleResult. Navigation goes through two routers: an internal one
 * inside the auth graph and an external one for the profile path.
 */
package com.fensanix.kegel.feature.signup.choose.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentChooseRegisterTypeBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.navigation.model.AuthDestination
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.feature.signin.common.navigation.router.internal.AuthInternalRouter
import com.fensanix.kegel.feature.signup.choose.presentation.ChooseRegisterTypeViewModel
import com.fensanix.kegel.feature.signup.choose.presentation.model.ButtonState
import com.fensanix.kegel.feature.signup.choose.presentation.model.Event
import com.fensanix.kegel.feature.signup.choose.presentation.model.ToolbarState
import com.fensanix.kegel.feature.signup.choose.presentation.model.ViewState
import com.fensanix.kegel.framework.googlelogin.controller.GoogleLoginController
import com.fensanix.kegel.screens.main.register.dialog.error.GoogleErrorDialog
import com.fensanix.kegel.screens.main.register.dialog.nowifi.GoogleNoWifiDialog
import com.fensanix.kegel.screens.main.register.dialog.wrong.GoogleWrongDialog
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChooseRegisterTypeFragment : BaseFragment<FragmentChooseRegisterTypeBinding>(
    FragmentChooseRegisterTypeBinding::class.java
) {
    /**
     * isBack is passed to the view model and also gates system back presses, while action is
     * stored on the shared view model and chooses the branch in startAuthFlow.
     */
    private val args by navArgs<ChooseRegisterTypeFragmentArgs>()

    /**
     * Scoped to the activity, so the success action written in setupView outlives this fragment
     * and is seen by other fragments that resolve the same view model from the same activity.
     */
    private val sharedViewModel by activityViewModel<SignInRegisterViewModel>()
    /**
     * The parameter lambda runs on first access, reading the navigation arguments to build the
     * view model with the back flag.
     */
    private val chooseRegisterTypeViewModel by viewModel<ChooseRegisterTypeViewModel> {
        parametersOf(args.isBack)
    }

    private val googleLoginController by inject<GoogleLoginController>()

    private val externalRouter by injectRouterWithNavController<AuthExternalFeatureRouter>()
    private val internalRouter by injectRouterWithNavController<AuthInternalRouter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so returning to this screen from the back stack
        // notifies the view model again.
        chooseRegisterTypeViewModel.onScreenShown()
    }

    override fun setupView() {
        with(binding) {
            sharedViewModel.successActionType = args.action

            // The cross button does not leave the flow directly; it opens the close-register
            // dialog through the internal router.
            chooseTypeToolbar.rightContainer.onClick {
                internalRouter.navigate(AuthDestination.CloseRegisterDialog)
            }

            chooseTypeToolbar.leftContainer.onClick {
                dispatchBackPressed()
            }

            // The email path skips the view model and navigates at once with AuthType.Default.
            chooseTypeWithEmailBtn.onClick {
                startAuthFlow()
            }
            chooseTypeWithGoogleBtn.apply {
                setText(getString(R.string.sign_in_google))
                ContextCompat
                    .getDrawable(requireContext(), R.drawable.logo_google)
                    ?.let { drawable ->
                        setIcon(drawable)
                    }
                ContextCompat
                    .getDrawable(requireContext(), R.drawable.bg_rounded_16_white)
                    ?.let { drawable ->
                        setRootBackground(drawable)
                    }
                // The click only notifies the view model; the Google sheet itself opens from
                // handleEvent once LaunchSignUpWithGoogleFlow is emitted.
                onClick {
                    chooseRegisterTypeViewModel.signUpWithGoogle()
                }
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        with(chooseRegisterTypeViewModel) {
            val stateOwner = viewLifecycleOwner
            // Both collectors are tied to the view lifecycle, so they pause below STARTED and are
            // cancelled when the view is destroyed, which keeps binding access inside the view's
            // lifetime.
            stateOwner.lifecycleScope.launch {
                viewState
                    .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleViewState(it) }
            }
            val eventOwner = viewLifecycleOwner
            eventOwner.lifecycleScope.launch {
                event
                    .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleEvent(it) }
            }
        }
    }

    private fun handleViewState(state: ViewState) {
        toggleToolbarState(state.toolbarState)
        // One flag from the state governs the clickability of the toolbar and both buttons
        // together.
        toggleButtons(state.isInteractionWithUiEnabled)
        handleSignUpWithGoogleButtonState(state.signUpWithGoogleButtonState)
    }

    private fun handleSignUpWithGoogleButtonState(state: ButtonState) = with(binding) {
        chooseTypeWithGoogleBtn.setLoading(state.isLoading)
    }

    private fun handleEvent(event: Event) {
        when (event) {
            Event.LaunchSignUpWithGoogleFlow -> launchGoogleSignInFlow()
            is Event.StartAuthFlow -> startAuthFlow(event.authType)
            Event.ShowPlayServicesIsNotAvailableDialog -> showPlayServicesIsNotAvailableDialog()
            Event.ShowNoInternetConnectionDialog -> showNoInternetConnectionDialog()
            Event.ShowGeneralErrorDialog -> showGeneralErrorDialog()
        }
    }

    private fun toggleToolbarState(state: ToolbarState) {
        with(binding.chooseTypeToolbar) {
            leftContainer.isVisible = state.isBackButtonVisible
            rightContainer.isVisible = state.isCrossButtonVisible
        }
    }

    private fun toggleButtons(isClickable: Boolean) = with(binding) {
        chooseTypeToolbar.isClickable = isClickable
        chooseTypeWithEmailBtn.isClickable = isClickable
        chooseTypeWithGoogleBtn.isClickable = isClickable
    }

    private fun showGeneralErrorDialog() {
        // Each dialog is shown on the child fragment manager under its own tag.
        GoogleWrongDialog.newInstance().show(childFragmentManager, "GoogleWrongDialog")
    }

    private fun showNoInternetConnectionDialog() {
        GoogleNoWifiDialog.newInstance().show(childFragmentManager, "GoogleNoWifiDialog")
    }

    private fun showPlayServicesIsNotAvailableDialog() {
        GoogleErrorDialog.newInstance().show(childFragmentManager, "GoogleErrorDialog")
    }

    // Back navigation is only allowed when the screen was opened with back enabled
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (args.isBack) {
            super.handleOnBackPressed(callback)
        }
    }

    private fun launchGoogleSignInFlow() {
        // This runs in the view model scope, so the result still reaches
        // handleSignUpWithGoogleResult if the view is destroyed while show is pending.
        val context = requireContext()
        chooseRegisterTypeViewModel.viewModelScope.launch {
            val result = googleLoginController.show(context)
            chooseRegisterTypeViewModel.handleSignUpWithGoogleResult(result)
        }
    }

    /**
     * Example: with action PROFILE, the email button calls returnToProfile and then
     * openSignUpFromProfile(PROFILE, AuthType.Default); with any other action,
     * SignupScreenFromChooseRegisterType is pushed inside the auth graph with the same action and
     * type.
     */
    private fun startAuthFlow(authType: AuthType = AuthType.Default) = when (args.action) {
        SuccessSignAction.PROFILE -> {
            externalRouter.returnToProfile()
            externalRouter.openSignUpFromProfile(args.action, authType)
        }
        else -> {
            internalRouter.navigate(
                AuthDestination.SignupScreenFromChooseRegisterType(
                    args.action,
                    authType
                )
            )
        }
    }
}
