/*
 * Collects an email address for the sign-in flow and shows the result. Typing, the continue
 * button, the keyboard's Done action and back presses go to EnterEmailViewModel. The screen is
 * redrawn from its ViewState, and its one-off Events are turned into navigation. While the field
 * is empty, the soft keyboard opens after a timed delay that is cancelled with the view binding. A
 * failure screen can send an AuthFailedSource back through this destination's saved state, which
 * starts a retry.
 */
package com.fensanix.kegel.feature.signin.enteremail.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentEnterEmailBinding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.showKeyboard
import com.fensanix.kegel.extensions.switchViewsAnimated
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.common.navigation.model.AuthDestination
import com.fensanix.kegel.feature.signin.common.navigation.router.internal.AuthInternalRouter
import com.fensanix.kegel.feature.signin.enteremail.presentation.EnterEmailViewModel
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.ButtonState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.EmailState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.ErrorState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.Event
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.NoWiFiState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.ViewState
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.nowifi.view.controller.initNoWiFiAnalytics
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val SHOW_KEYBOARD_DELAY_MS = 200L

class EnterEmailFragment :
    BaseFragment<FragmentEnterEmailBinding>(
        FragmentEnterEmailBinding::class.java,
    ) {

    /**
     * Navigation arguments that are fixed for this screen: destination, prefilled email, success
     * action, auth type and whether the first keyboard opening is delayed.
     */
    private val args: EnterEmailFragmentArgs by navArgs()

    /**
     * These four values go to Koin's parameter holder in this order, so their positions must match
     * what the EnterEmailViewModel definition reads.
     */
    private val viewModel: EnterEmailViewModel by viewModel {
        parametersOf(args.signInDestination, args.email, args.successAction, args.authType)
    }
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    private val onboardingViewModel: OnboardingViewModel by activityViewModel()

    /**
     * Kept so the pending keyboard opening can be cancelled in onBindingCleanedUp.
     */
    private var showSoftKeyboardJob: Job? = null

    private val internalRouter: AuthInternalRouter by injectRouterWithNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied into the activity-scoped model before the screen's model is initialised.
        sharedViewModel.successActionType = args.successAction

        viewModel.init()
        showKeyBoardIfNeeded()
    }

    private fun showKeyBoardIfNeeded() {
        // A prefilled email puts the field in the Prefilled state, which hides the keyboard and
        // locks the field, so no keyboard timer is started.
        if (args.email.isNotEmpty()) return

        // 700 ms is used only when the activity model still marks the first sign-in click and the
        // argument asks for a delay; every other case uses 200 ms. For example, after the first
        // opening showSoftKeyboard clears the flag, so later visits wait 200 ms.
        val delayMillis = if (onboardingViewModel.isFirstTimeSignInClicked) {
            if (args.showKeyboardWithDelay) {
                FIRST_TIME_SHOW_KEYBOARD_DELAY_MILLIS
            } else {
                NORMAL_SHOW_KEYBOARD_DELAY_MILLIS
            }
        } else {
            NORMAL_SHOW_KEYBOARD_DELAY_MILLIS
        }
        startOpenKeyboardTimer(delayMillis)
    }

    override fun setupView() = with(binding) {
        super.setupView()
        setupEnterEmail()
        setupNoWiFiView()
        setupListeners()
    }

    private fun setupEnterEmail() = with(binding.enterEmailLayout) {
        super.setupView()
        enterEmailContinueBtn.setText(getString(R.string.continue_))
        enterEmailET.clearComposingText()
        enterEmailET.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }

    private fun setupNoWiFiView() = with(binding.enterEmailNoWiFiView) {
        this@EnterEmailFragment.initNoWiFiAnalytics(this, NoWiFi.Source.SignIn)

        // Retry from the no-connection view goes back to the view model without a failure source.
        setOnRetryLister {
            viewModel.retry()
        }
    }

    private fun setupListeners() = with(binding.enterEmailLayout) {
        enterEmailToolbar.backButton.onClick {
            // Sent through the activity's back dispatcher, so the toolbar arrow follows the same
            // route as a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        enterEmailContinueBtn.onClick {
            viewModel.start(enterEmailET.text.toString())
        }

        enterEmailET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, including the setText in handleEmailState, reaches the view model.
                viewModel.onEmailChanged(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        enterEmailET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onImeActionDone(enterEmailET.text.toString())
            }
            // The action is consumed while the continue button is disabled
            enterEmailContinueBtn.isEnabled.not()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Collection pauses when the view drops below STARTED and restarts when it returns. The
        // state is redrawn in full on every emission.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    private fun handleViewState(state: ViewState) = with(state) {
        handleEmailState(emailState)
        handleButtonState(buttonState)
        handleErrorState(errorState)
        handleNoWiFiState(noWiFiState)
    }

    private fun handleEmailState(state: EmailState) = with(binding.enterEmailLayout.enterEmailET) {
        if (text?.toString() != state.email) {
            setText(state.email)
            setSelection(state.email.length)
        }

        when (state) {
            is EmailState.Init -> {
                isEnabled = true
            }

            is EmailState.Prefilled -> {
                // A prefilled address cannot be edited, so the keyboard is closed and the field is
                // disabled.
                this@EnterEmailFragment.hideKeyboard()
                isEnabled = false
            }
        }
    }

    private fun handleButtonState(state: ButtonState) = with(binding.enterEmailLayout.enterEmailContinueBtn) {
        when (state) {
            ButtonState.Enabled -> {
                isEnabled = true
                isClickable = true
                setLoading(false)
            }

            ButtonState.Disabled -> {
                isEnabled = false
                isClickable = false
                setLoading(false)
            }

            // Loading keeps the button enabled so the progress shows. It is made unclickable so
            // that a second start cannot be sent while one is running.
            ButtonState.Loading -> {
                isEnabled = true
                isClickable = false
                setLoading(true)
            }
        }
    }

    private fun handleErrorState(state: ErrorState) = with(binding.enterEmailLayout) {
        when (state) {
            ErrorState.None -> {
                toggleError(isErrorVisible = false)
            }

            ErrorState.InvalidEmail -> {
                enterEmailErrorTV.text = getString(R.string.invalid_email)
                toggleError(isErrorVisible = true)
            }

            ErrorState.EmailNotRegistered -> {
                enterEmailErrorTV.text = getString(R.string.email_not_registered)
                toggleError(isErrorVisible = true)
            }
        }
    }

    private fun handleNoWiFiState(state: NoWiFiState) {
        // Both switch methods return early when their target view is already visible, so a
        // repeated state does not replay the animation.
        if (state.isNoWiFiVisible) {
            showNoWiFi()
        } else {
            showEnterEmail()
        }

        // The state is passed on even while the view is hidden, so it is already up to date when
        // it next appears.
        binding.enterEmailNoWiFiView.updateViewState(state.noWiFiViewState)
    }

    private fun toggleError(isErrorVisible: Boolean) = with(binding.enterEmailLayout) {
        enterEmailErrorTV.isVisible = isErrorVisible
        enterEmailErrorDescTV.isVisible = isErrorVisible

        // The red border marks an error. Otherwise the usual item background is restored.
        val errorContainerBackgroundRes = if (isErrorVisible) {
            R.drawable.bg_border_red_16
        } else {
            R.drawable.bg_item_session
        }
        enterEmailContainerLL.setBackgroundResource(errorContainerBackgroundRes)
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.OpenSignInFailedScreen -> openFailedScreen(event)
            Event.OpenNoSubscriptionScreen -> openNoSubscriptionScreen()
            Event.OpenSignInCongratsScreen -> openCongratsScreen()
            Event.OpenSignUpCongratsScreen -> openSignUpCongratsScreen()
            // CloseScreen is the view model's reply to onBackPressed.
            Event.CloseScreen -> navigateUp()
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.onBackPressed()
    }

    private fun startOpenKeyboardTimer(delayMillis: Long) {
        // The job belongs to the view lifecycle scope, so it also stops when the view is
        // destroyed.
        showSoftKeyboardJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMillis)
            // Checked again after the wait so that a job cancelled at that point does not touch
            // the binding.
            ensureActive()
            showSoftKeyboard()
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is closed whenever the fragment stops, even if the field still has focus.
        hideKeyboard()
    }

    override fun onBindingCleanedUp(binding: FragmentEnterEmailBinding) {
        super.onBindingCleanedUp(binding)
        showSoftKeyboardJob?.cancel()
        showSoftKeyboardJob = null
    }

    private fun showSoftKeyboard() {
        // Clearing the flag makes later timers on this screen use the normal delay.
        onboardingViewModel.isFirstTimeSignInClicked = false
        binding.enterEmailLayout.enterEmailET.requestFocus()
        showKeyboard()
    }

    private fun openCongratsScreen() {
        internalRouter.navigate(AuthDestination.SignInCongratsScreen)
    }

    private fun openNoSubscriptionScreen() {
        internalRouter.navigate(AuthDestination.SignInNoSubscriptionScreen(source = args.successAction))
    }

    private fun openFailedScreen(event: Event.OpenSignInFailedScreen) {
        // The observer is registered before navigating, so a result is already watched for when
        // the back stack returns here.
        subscribeToFailedResult()

        internalRouter.navigate(
            AuthDestination.SignInFailedScreen(
                event.source,
                event.failureName,
                event.failureReason,
            )
        )
    }

    private fun subscribeToFailedResult() {
        // The entry looked up is this fragment's own, which is the one below the failure screen. A
        // result placed under the key in its savedStateHandle reaches the observer.
        val previousBackStackEntry = findNavController().getBackStackEntry(R.id.enterEmailFragment)
        // The observer uses the fragment's lifecycle, not the view's, so it stays registered while
        // this view is off screen.
        previousBackStackEntry.savedStateHandle.getLiveData<AuthFailedSource>(SIGN_IN_FAILED_RESULT_KEY)
            .observe(this@EnterEmailFragment) { source ->
                previousBackStackEntry.savedStateHandle.remove<AuthFailedSource>(SIGN_IN_FAILED_RESULT_KEY)
                // The value and the observers are removed before the retry, so a later
                // subscription does not receive the old source again and observers do not pile up
                // across repeated failures.
                previousBackStackEntry.savedStateHandle.getLiveData<AuthFailedSource>(SIGN_IN_FAILED_RESULT_KEY)
                    .removeObservers(this@EnterEmailFragment)
                viewModel.retry(source)
            }
    }

    private fun openSignUpCongratsScreen() {
        internalRouter.navigate(AuthDestination.SignUpCongratsScreen)
    }

    private fun showNoWiFi() = with(binding) {
        if (enterEmailNoWiFiView.isVisible) return@with

        // The keyboard is hidden before the offline view slides in.
        hideKeyboard()
        switchViewsAnimated(
            fromView = enterEmailLayout.root,
            toView = enterEmailNoWiFiView,
            fromExitAnim = R.anim.fragment_exit_to_left,
            toEnterAnim = R.anim.fragment_enter_from_right,
        )
    }

    private fun showEnterEmail() = with(binding) {
        if (enterEmailLayout.root.isVisible) return@with

        switchViewsAnimated(
            fromView = enterEmailNoWiFiView,
            toView = enterEmailLayout.root,
            fromExitAnim = R.anim.fragment_exit_to_right,
            toEnterAnim = R.anim.fragment_enter_from_left,
        )
    }

    private companion object {
        /**
         * Used only on the first sign-in click, and only when the argument asks for a delay.
         */
        const val FIRST_TIME_SHOW_KEYBOARD_DELAY_MILLIS = 700L
        const val NORMAL_SHOW_KEYBOARD_DELAY_MILLIS = 200L
        /**
         * The key under which a result is read back from this entry's saved state.
         */
        const val SIGN_IN_FAILED_RESULT_KEY = "SIGN_IN_FAILED_RESULT_KEY"
    }
}
