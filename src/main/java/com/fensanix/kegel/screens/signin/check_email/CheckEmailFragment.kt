/*
 * Shows the screen where the user confirms the address they entered, which arrives as a navigation
 * argument. setupView fills in the texts and wires the buttons. "Get started" turns on loading and
 * asks CheckEmailVM to check confirmation, resend asks it to send again, "open mail" launches an
 * email app and "change email" goes back. setupObservers handles CheckEmailVM's outcomes: success
 * clears loading and asks the activity-scoped SignInRegisterViewModel to move on, and that view
 * model's navigateAfterSuccessAction then picks the external route. The error and no-internet
 * events also clear loading and open a dialog.
 */
package com.fensanix.kegel.screens.signin.check_email

import android.content.Intent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCheckEmailBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.signin.common.navigation.model.AuthDestination
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.feature.signin.common.navigation.router.internal.AuthInternalRouter
import com.fensanix.kegel.screens.main.register.dialog.nowifi.GoogleNoWifiDialog
import com.fensanix.kegel.screens.signin.NextScreenAction
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckEmailFragment : BaseFragment<FragmentCheckEmailBinding>(FragmentCheckEmailBinding::class.java) {

    private val args: CheckEmailFragmentArgs by navArgs()
    private val viewModel: CheckEmailVM by viewModel()
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    private val externalRouter: AuthExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: AuthInternalRouter by injectRouterWithNavController()

    override fun setupView() = with(binding) {
        super.setupView()
        // Stores the argument address on the view model before any button handler can run.
        viewModel.email = args.email
        checkEmailGetStartedBtn.setText(getString(R.string.get_started))
        checkEmailToolbar.backButton.onClick {
            dispatchBackPressed()
        }
        checkEmailEnteredEmailTV.text = args.email
        checkEmailChangeEmaildBtn.text = getString(R.string.change_email, args.email)

        checkEmailGetStartedBtn.onClick {
            // Loading stays on until the success, error or no-internet observer in setupObservers
            // switches it off.
            binding.checkEmailGetStartedBtn.setLoading(true)
            viewModel.checkEmailConfirmation(args.email)
        }

        checkEmailOpenMailBtn.onClick {
            // makeMainSelectorActivity lets the system resolve whichever app handles
            // CATEGORY_APP_EMAIL instead of naming one, and FLAG_ACTIVITY_NEW_TASK starts it in
            // its own task.
            val openEmailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            openEmailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(openEmailIntent)
        }

        // navigateUp returns to the previous destination rather than navigating to a fixed one.
        checkEmailChangeEmaildBtn.onClick { findNavController().navigateUp() }

        val disclaimer2 = getString(R.string.email_confirmation_disclaimer2)
        val fullString = getString(R.string.email_confirmation_disclaimer1) + " " + disclaimer2
        val spannableString = SpannableString(fullString)
        // The underline runs from the first occurrence of disclaimer2 to the end. For example,
        // with a 14-character disclaimer1, startIndex is 15 (past the joining space) and only the
        // second phrase is underlined.
        val startIndex = fullString.indexOf(disclaimer2)
        spannableString.setSpan(UnderlineSpan(), startIndex, fullString.length, 0)
        checkEmailResendBtn.text = spannableString
        checkEmailResendBtn.onClick {
            // Fades to 0.7 over 100 ms, then REVERSE with repeatCount 1 plays it back once, giving
            // a 200 ms dip that ends at full opacity.
            val anim = AlphaAnimation(1.0F, 0.7F).apply {
                duration = 100
                startOffset = 0
                repeatMode = Animation.REVERSE
                repeatCount = 1
            }

            checkEmailResendBtn.startAnimation(anim)
            viewModel.resendMail(args.email)
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each NextScreenAction maps to exactly one external router call.
        observe(sharedViewModel.navigateAfterSuccessAction) { action ->
            when (action) {
                NextScreenAction.Main -> externalRouter.returnToPlan()
                NextScreenAction.RateDifficulty -> externalRouter.openRateDifficulty()
                NextScreenAction.OnboardProof -> externalRouter.returnToOnboarding()
                NextScreenAction.Profile -> externalRouter.returnToProfile()
                NextScreenAction.Reminders -> externalRouter.openWorkoutReminders()
            }
        }
        observe(viewModel.successEvent) {
            binding.checkEmailGetStartedBtn.setLoading(false)
            // The resulting action comes back through the navigateAfterSuccessAction observer
            // above.
            sharedViewModel.processToNextScreen()
        }
        observe(viewModel.showErrorCheckEmailEvent) {
            binding.checkEmailGetStartedBtn.setLoading(false)
            internalRouter.navigate(AuthDestination.CheckEmailDialog)
        }
        observe(viewModel.goToNoInternetEvent) {
            binding.checkEmailGetStartedBtn.setLoading(false)
            // The tag names the dialog inside the child fragment manager.
            GoogleNoWifiDialog.newInstance().show(childFragmentManager, "GoogleNoWifiDialog")
        }
    }
}
