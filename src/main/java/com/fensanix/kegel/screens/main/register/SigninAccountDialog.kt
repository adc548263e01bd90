/*
 * Shows a bottom sheet that offers email sign-in, Google sign-in or postponing account creation,
 * and routes to the next auth screen. setupView wires the buttons and copies the success action
 * from the navigation arguments into an activity-scoped view model. setupObservers collects the
 * view model's state and event flows while the view is at least STARTED. A Google tap only asks
 * the view model, which emits LaunchSignInWithGoogleFlow; the controller result is then handed
 * back to the view model. Every forward navigation branches on argumentSuccessAction: ONBOARDING
 * goes to one destination, any other value to another.
 */
package com.fensanix.kegel.screens.main.register

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogCreateAccountBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.navigation.model.AuthDestination
import com.fensanix.kegel.feature.signin.common.navigation.router.internal.AuthInternalRouter
import com.fensanix.kegel.feature.signin.dialog.presentation.SigninAccountViewModel
import com.fensanix.kegel.feature.signin.dialog.presentation.model.Event
import com.fensanix.kegel.feature.signin.dialog.presentation.model.ViewState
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

open class SigninAccountDialog :
    BaseBottomSheetFragment<DialogCreateAccountBinding>(DialogCreateAccountBinding::class.java) {

    /**
     * Starts false; navigateBack sets it to true just before dispatching a back press, and only
     * when this fragment is not shown as a dialog.
     */
    override var isCanBackPress: Boolean = false

    private val args: SigninAccountDialogArgs by navArgs()
    /**
     * Activity-scoped through Koin, so a value written here is seen by other fragments of the same
     * activity that use this view model.
     */
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    private val viewModel: SigninAccountViewModel by viewModel()
    private val internalRouter: AuthInternalRouter by injectRouterWithNavController()
    val googleLoginController: GoogleLoginController by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported on each view creation, so it runs again when the view is recreated.
        viewModel.onScreenShown()
    }

    override fun setupView() = with(binding) {
        super.setupView()

        dialog?.window?.setWindowAnimations(R.style.SlidingFromBottomDialogAnimation_Slow)

        // Rewritten from the navigation argument every time the view is set up.
        sharedViewModel.successActionType = args.argumentSuccessAction

        createWithEmailBtn.onClick {
            view?.clearFocus()
            hideKeyboard()
            // With ONBOARDING the destination gets a null auth type; any other action gets
            // AuthType.Default together with the success action.
            if (args.argumentSuccessAction == SuccessSignAction.ONBOARDING) {
                goToEnterEmailFragmentFromOnboarding()
            } else {
                internalRouter.navigate(
                    AuthDestination.SigninScreenFromChooseSigninTypeDialog(
                        args.argumentSuccessAction,
                        AuthType.Default,
                    )
                )
            }
            // When shown as a dialog, it is dismissed synchronously after navigating; when
            // embedded as a plain fragment it stays.
            if (showsDialog) dismissNow()
        }
        createLaterBtn.onClick {
            // navigateBack does nothing while shown as a dialog, so in that case dismiss alone
            // closes it.
            dismiss()
            navigateBack()
        }

        createWithGoogleBtn.setText(getString(R.string.sign_in_google))
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.logo_google
        )?.let { icon ->
            createWithGoogleBtn.setIcon(icon)
        }
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_rounded_16_white
        )?.let { background ->
            createWithGoogleBtn.setRootBackground(background)
        }

        // No Google UI opens here; it opens only when the view model answers with
        // LaunchSignInWithGoogleFlow.
        createWithGoogleBtn.onClick {
            viewModel.signInWithGoogle()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // Collection stops when the lifecycle drops below STARTED and restarts when it
                // returns.
                viewModel.viewState
                    .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect { viewState ->
                        handleViewState(viewState)
                    }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                viewModel.event
                    .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect { event ->
                        handleEvent(event)
                    }
            }
        }
    }

    private fun handleViewState(viewState: ViewState) = with(binding) {
        // One flag enables or blocks all three buttons together, so nothing else can be tapped
        // while it is false.
        createWithGoogleBtn.isClickable = viewState.isInteractionWithUiEnabled
        createWithEmailBtn.isClickable = viewState.isInteractionWithUiEnabled
        createLaterBtn.isClickable = viewState.isInteractionWithUiEnabled
        // Only the Google button shows a loading indicator.
        createWithGoogleBtn.setLoading(viewState.withGoogleButtonState.isLoading)
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.LaunchSignInWithGoogleFlow -> launchGoogleSignInFlow()
            is Event.StartAuthFlow -> startAuthFlow(authType = event.authType)
            is Event.ShowPlayServicesIsNotAvailableDialog -> showPlayServicesIsNotAvailableDialog()
            is Event.ShowNoInternetConnectionDialog -> showNoInternetConnectionDialog()
            is Event.ShowGeneralErrorDialog -> showGeneralErrorDialog()
        }
    }

    /**
     * Mirrors the email button's branching, but the auth type comes from the event; for ONBOARDING
     * it is passed through instead of null.
     */
    private fun startAuthFlow(authType: AuthType = AuthType.Default) {
        when (args.argumentSuccessAction) {
            SuccessSignAction.ONBOARDING -> {
                goToEnterEmailFragmentFromOnboarding(authType)
            }

            else -> {
                internalRouter.navigate(
                    AuthDestination.SigninScreenFromChooseSigninTypeDialog(
                        args.argumentSuccessAction,
                        authType
                    )
                )
            }
        }
    }

    private fun showGeneralErrorDialog() {
        // Shown on the child fragment manager, so it belongs to this sheet; the tag is its class
        // name.
        GoogleWrongDialog.newInstance().show(childFragmentManager, "GoogleWrongDialog")
    }

    private fun showNoInternetConnectionDialog() {
        GoogleNoWifiDialog.newInstance().show(childFragmentManager, "GoogleNoWifiDialog")
    }

    private fun showPlayServicesIsNotAvailableDialog() {
        GoogleErrorDialog.newInstance().show(childFragmentManager, "GoogleErrorDialog")
    }

    private fun launchGoogleSignInFlow() {
        // Runs in the view's lifecycle scope and needs a live context, because requireContext
        // throws once the fragment is detached.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = googleLoginController.show(requireContext())
            // Returns the controller result to the view model, which opened this step with
            // LaunchSignInWithGoogleFlow.
            viewModel.handleSignInWithGoogleResult(result)
        }
    }

    protected fun goToEnterEmailFragmentFromOnboarding(authType: AuthType? = null) {
        internalRouter.navigate(AuthDestination.SigninScreenFromChooseSigninTypeFragment(authType))
    }

    protected fun navigateBack() {
        if (!showsDialog) {
            // Set before dispatching so that the back press that follows is allowed through.
            isCanBackPress = true
            dispatchBackPressed()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The navigation bar is restored before the base dismiss handling runs.
        showNavbar()
        super.onDismiss(dialog)
    }

    /**
     * Argument key strings; ARGUMENT_SUCCESS_ACTION_ARG has the same text as the
     * argumentSuccessAction property read from args.
     */
    companion object {
        const val SUCCESS_ACTION_ARG = "successAction"
        const val SHOW_KEYBOARD_WITH_DELAY_ARG = "showKeyboardWithDelay"

        const val ARGUMENT_SUCCESS_ACTION_ARG = "argumentSuccessAction"

        const val AUTH_TYPE_ARG = "authType"
        const val SIGN_DESTINATION_ARG = "signInDestination"
    }
}
