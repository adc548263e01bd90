/*
 * Shows the screen where the user picks how to register: email, Google or Facebook. Email opens a
 * signup screen, while the Google and Facebook buttons run a sign-in flow and pass its result to
 * LoginWithViewModel. That view model reports the outcome through successEvent or errorEvent. On
 * success the activity-scoped SignInRegisterViewModel is asked to move on, and its
 * navigateAfterSuccessAction picks the next destination. The fragment expects setupView to store
 * args.action in the shared view model before any sign-in starts.
 */
package com.fensanix.kegel.screens.main.register

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentChooseRegisterTypeBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.googlelogin.controller.GoogleLoginController
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.service.FacebookLoginService
import com.fensanix.kegel.screens.signin.NextScreenAction
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChooseRegisterTypeFragment :
    BaseFragment<FragmentChooseRegisterTypeBinding>(FragmentChooseRegisterTypeBinding::class.java) {
    private val args: ChooseRegisterTypeFragmentArgs by navArgs()
    private val loginWithViewModel: LoginWithViewModel by inject()
    /**
     * Scoped to the activity rather than this fragment, so the success action stored here stays
     * available after navigating to other screens in the same activity.
     */
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    private val facebookLoginService: FacebookLoginService by inject()
    private val googleLoginController: GoogleLoginController by inject()

    /**
     * Called while a Google or Facebook sign-in is in progress so no second flow or navigation can
     * start. It is undone by enableButtons from the success or error observers, or from the
     * Facebook callback.
     */
    private fun disableButtons() {
        binding.apply {
            chooseTypeToolbar.isClickable = false
            chooseTypeWithEmailBtn.isClickable = false
            chooseTypeWithGoogleBtn.isClickable = false
            chooseTypeWithFacebookBtn.isClickable = false
        }
    }

    private fun enableButtons() {
        binding.apply {
            chooseTypeToolbar.isClickable = true
            chooseTypeWithEmailBtn.isClickable = true
            chooseTypeWithGoogleBtn.isClickable = true
            chooseTypeWithFacebookBtn.isClickable = true
        }
    }

    /**
     * The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
     * mid-flow. The outcome reaches the UI only through successEvent or errorEvent.
     */
    private fun launchGoogleSignInFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            val googleLoginResult = googleLoginController.show(requireContext())
            loginWithViewModel.handleGoogleLoginResultAndSignUp(googleLoginResult)
        }
    }

    /**
     * super runs only when the screen was opened with isBack, so in other cases a back press does
     * nothing here.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (args.isBack) {
            super.handleOnBackPressed(callback)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The service is initialised on attach so it is ready before the Facebook button can be
        // clicked.
        activity?.let { facebookLoginService.initialize(it) }
    }

    override fun setupObservers() {
        super.setupObservers()
        with(loginWithViewModel) {
            // Clears the Google spinner and re-enables the buttons before asking the shared view
            // model for the next screen.
            observe(successEvent) {
                binding.chooseTypeWithGoogleBtn.setLoading(false)
                enableButtons()
                sharedViewModel.processToNextScreen()
            }
            // Only restores the buttons. The user stays on this screen and can choose again.
            observe(errorEvent) {
                binding.chooseTypeWithGoogleBtn.setLoading(false)
                enableButtons()
            }
        }
        with(sharedViewModel) {
            observe(navigateAfterSuccessAction) { action ->
                val destination = when (action) {
                    NextScreenAction.Main -> Destination.Main.VibroTrainingsScreen(true)
                    NextScreenAction.RateDifficulty -> Destination.Main.RateDifficultyFromSignUpScreen
                    NextScreenAction.OnboardProof -> Destination.Onboarding.SignInSuccessOpenProof
                    NextScreenAction.Profile -> Destination.Profile.ProfileScreen(true)
                    NextScreenAction.Reminders -> Destination.Main.RemindersAfterSession
                }
                navigator.goTo(destination)
            }
        }
    }

    override fun setupView() {
        // Stores the action first so the shared view model knows it when a later sign-in succeeds.
        sharedViewModel.setSuccessActionType(args.action)
        // Exactly one toolbar side is shown: back when isBack is true, the close-dialog button
        // otherwise.
        binding.chooseTypeToolbar.leftContainer.isVisible = args.isBack
        binding.chooseTypeToolbar.rightContainer.isVisible = !args.isBack
        binding.chooseTypeToolbar.rightContainer.onClick {
            navigator.goTo(Destination.Main.CloseRegisterDialog)
        }
        binding.chooseTypeToolbar.leftContainer.onClick {
            dispatchBackPressed()
        }
        binding.chooseTypeWithEmailBtn.onClick {
            // The PROFILE action routes to the signup screen in the profile graph, and every other
            // action goes to the one in the main graph.
            if (args.action == SuccessSignAction.PROFILE) {
                navigator.goTo(
                    Destination.Profile.SignupScreenFromChooseRegisterType(
                        args.action,
                    ),
                )
            } else {
                navigator.goTo(Destination.Main.SignupScreenFromChooseRegisterType(args.action))
            }
        }
        with(binding.chooseTypeWithFacebookBtn) {
            setText(getString(R.string.sign_in_facebook))
            setTextColor(R.color.white)
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_logo_facebook,
            )?.let { setIcon(it) }
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_16_blue,
            )?.let { setRootBackground(it) }
        }
        binding.chooseTypeWithFacebookBtn.onClick {
            binding
                .chooseTypeWithFacebookBtn
                .setLoading(true)
            disableButtons()

            // The buttons are re-enabled straight after the email and token are handed to the view
            // model, without waiting for successEvent or errorEvent. If firebaseUser is null, both
            // values passed are null.
            facebookLoginService.startSign(this) { firebaseUser ->
                val email = firebaseUser?.email
                val token = firebaseUser?.getIdToken(false)?.result?.token
                loginWithViewModel.signUpWithFacebook(email, token)

                binding
                    .chooseTypeWithFacebookBtn
                    .setLoading(false)
                enableButtons()
            }
        }
        with(binding.chooseTypeWithGoogleBtn) {
            setText(getString(R.string.sign_in_google))
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.logo_google,
            )?.let { setIcon(it) }
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_rounded_16_white,
            )?.let { setRootBackground(it) }
        }
        binding.chooseTypeWithGoogleBtn.onClick {
            // The spinner and disabled state set below are cleared later by the successEvent or
            // errorEvent observer.
            launchGoogleSignInFlow()

            binding
                .chooseTypeWithGoogleBtn
                .setLoading(true)
            disableButtons()
        }
    }
}
