/*
 * Drives the email-entry step of sign-in and sign-up. The user types an email or receives a
 * prefilled one, and Continue hands it to EnterEmailVM.start. The view model answers through
 * one-shot events, which this fragment turns into error styling, navigation to the check-email or
 * no-internet screen, or a hand-off to the activity-scoped SignInRegisterViewModel. That shared
 * view model then emits navigateAfterSuccessAction, which picks the final destination. Every
 * outcome event first clears the loading state that submitting set on the Continue button. Showing
 * the keyboard is delayed, and on the first sign-in visit it waits for layout and for the resumed
 * state.
 */
package com.fensanix.kegel.screens.signin.enter_email

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentEnterEmailBinding
import com.fensanix.kegel.extensions.doOnGlobalLayout
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.screens.signin.NextScreenAction
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import com.fensanix.kegel.screens.signin.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.signin.no_internet.RetryActionResult
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val SHOW_KEYBOARD_DELAY_MS = 200L

class EnterEmailFragment : BaseFragment<FragmentEnterEmailBinding>(
    FragmentEnterEmailBinding::class.java
) {

    private val args: EnterEmailFragmentArgs by navArgs()

    /**
     * The view model is built from the navigation arguments in the order isSignUp, email,
     * successAction, so that order must match its constructor parameters.
     */
    private val viewModel: EnterEmailVM by viewModel {
        parametersOf(args.isSignUp, args.email, args.successAction)
    }
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    /**
     * Activity-scoped, so isFirstTimeSignInClicked persists across visits to this screen for as
     * long as the activity lives.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModel {
        parametersOf(this::class.java.simpleName)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the soft keyboard whenever the screen stops, for example when navigating away
        // or when the app goes to the background.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to this screen from the back stack reports the
        // shown event again.
        viewModel.sendEnterEmailScreenShownAnalytics()
    }

    override fun setupObservers() {
        super.setupObservers()

        with(viewModel) {
            // Both error cases disable Continue and show a red border and both error texts; they
            // differ only in the headline string. Typing clears all of this again in
            // onTextChanged.
            observe(errorEmailEvent) {
                binding.enterEmailContinueBtn.setLoading(false)
                binding.enterEmailContainerLL.setBackgroundResource(R.drawable.bg_border_red_16)
                when (it) {
                    EnterEmailError.InvalidEmail -> {
                        binding.enterEmailContinueBtn.isEnabled = false
                        binding.enterEmailErrorTV.text = getString(R.string.invalid_email)
                        binding.enterEmailErrorTV.visibility = View.VISIBLE
                        binding.enterEmailErrorDescTV.visibility = View.VISIBLE
                    }

                    EnterEmailError.NoEmail -> {
                        binding.enterEmailContinueBtn.isEnabled = false
                        binding.enterEmailErrorTV.text = getString(R.string.email_not_registered)
                        binding.enterEmailErrorTV.visibility = View.VISIBLE
                        binding.enterEmailErrorDescTV.visibility = View.VISIBLE
                    }
                }
            }

            observe(goToCheckEmailEvent) {
                binding.enterEmailContinueBtn.setLoading(false)
                // Clears the field before leaving, so coming back shows an empty input and
                // Continue is disabled by onTextChanged.
                binding.enterEmailET.setText("")
                navigator goTo Destination.Onboarding.CheckEmailScreen(
                    email = it,
                    isSignUp = args.isSignUp
                )
            }

            observe(goToNextScreenEvent) {
                binding.enterEmailContinueBtn.setLoading(false)
                sharedViewModel.processToNextScreen()
            }

            // The result listener is registered before navigating, so the no-internet screen's
            // retry result under "retry_type_arg" comes back to this fragment. The API 33 branch
            // uses the typed getParcelable overload, and older versions fall back to an unchecked
            // cast.
            observe(goToNoInternetEvent) {
                setFragmentResultListener("NoInternetConnectionFragment_key") { _, bundle ->
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "retry_type_arg",
                            RetryActionResult::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("retry_type_arg") as? RetryActionResult
                    }
                    // A missing result, or one of another type, is ignored, and the user stays
                    // here without a retry.
                    if (result != null) this@with.handleRetryResult(result)
                }
                binding.enterEmailContinueBtn.setLoading(false)
                navigator goTo Destination.Onboarding.EnterEmailNoInternetScreen(
                    action = NoInternetConnectionRetryAction.EnterEmailAction(
                        it, args.isSignUp
                    )
                )
            }

            observe(sharedViewModel.navigateAfterSuccessAction) {
                // Any NextScreenAction not listed here falls through to the
                // reminders-after-session screen.
                navigator goTo when (it) {
                    NextScreenAction.OnboardProof -> Destination.Onboarding.SignInSuccessOpenProof
                    NextScreenAction.RateDifficulty -> Destination.Main.RateDifficultyFromSignUpScreen
                    NextScreenAction.Profile -> Destination.Profile.ProfileScreen(isFromSessionFlow = true)
                    NextScreenAction.Main -> Destination.Main.VibroTrainingsScreen(true)
                    else -> Destination.Main.RemindersAfterSession
                }
            }
        }
    }

    override fun setupView() = with(binding) {
        super.setupView()
        // Passes the entry point to the shared view model, which uses it later when
        // processToNextScreen picks the next step.
        sharedViewModel.successActionType = args.successAction
        val st = args.email
        // A prefilled email locks the field and hides the keyboard. An empty one leaves the field
        // editable and shows the keyboard.
        if (st.isNotEmpty()) {
            enterEmailET.setText(st)
            hideKeyboard()
            enterEmailET.isEnabled = false
        } else handleKeyboardShowing()

        enterEmailToolbar.backButton.onClick { activity?.onBackPressedDispatcher?.onBackPressed() }

        enterEmailContinueBtn.text = getString(R.string.continue_)
        // Enabled at start only when an email was prefilled, because otherwise the empty field has
        // nothing to submit.
        enterEmailContinueBtn.isEnabled = st.isNotEmpty()

        enterEmailContinueBtn.setOnClickListener {
            enterEmailContinueBtn.setLoading(true)
            viewModel.start(enterEmailET.text.toString())
        }

        enterEmailET.clearComposingText()
        // The visible-password variation is a common way to stop keyboards from offering
        // suggestions and autocorrect in this field.
        enterEmailET.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        enterEmailET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit resets the error styling and re-enables Continue whenever the text is
            // non-empty.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                enterEmailContinueBtn.isEnabled = text.isNullOrEmpty().not()
                enterEmailErrorTV.visibility = View.GONE
                enterEmailErrorDescTV.visibility = View.GONE
                binding.enterEmailContainerLL.setBackgroundResource(R.drawable.bg_item_session)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // With Continue enabled, Done submits the text without the loading spinner the button
        // shows. While Continue is disabled, every editor action is consumed, so the keyboard does
        // nothing.
        enterEmailET.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE && enterEmailContinueBtn.isEnabled) {
                if (binding.enterEmailET.text.toString().isNotEmpty()) {
                    viewModel.start(binding.enterEmailET.text.toString())
                }
                handled = true
            } else if (enterEmailContinueBtn.isEnabled.not()) {
                handled = true
            }
            handled
        }
    }

    /**
     * On the first sign-in click, with showKeyboardWithDelay set, the flag is cleared so this path
     * runs only once. The keyboard then waits for the next global layout, the RESUMED state, 500
     * ms, and the 200 ms post, which is about 700 ms in all. Otherwise only the 200 ms post
     * applies.
     */
    private fun handleKeyboardShowing() {
        if (onboardingViewModel.isFirstTimeSignInClicked && args.showKeyboardWithDelay) {
            onboardingViewModel.isFirstTimeSignInClicked = false
            view?.rootView?.doOnGlobalLayout {
                launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
                    delay(500)
                    showSoftKeyboardWithDelay(binding.enterEmailET)
                }
            }
        } else {
            showSoftKeyboardWithDelay(binding.enterEmailET)
        }
    }

    /**
     * Returns silently without a view. Focus is requested inside the posted block, so it happens
     * just before the keyboard is forced open on that same field.
     */
    private fun showSoftKeyboardWithDelay(text: EditText?, delay: Long = 200) {
        if (text == null || text.context == null) return
        text.postDelayed({
            text.requestFocus()
            val inputMethodManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            @Suppress("DEPRECATION")
            inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_FORCED)
        }, delay)
    }
}
