/*
 * Shows the sign-in dialog as an onboarding step: it reuses the parent dialog's view setup, closes
 * on a tap on the root view and keeps back press disabled at first. When the activity-scoped
 * onboarding view model reports that sign-in was clicked for the first time, it waits for the next
 * global layout and the RESUMED state, then after a short delay enables back press and goes
 * straight to e-mail entry.
 */
package com.fensanix.kegel.screens.main.register

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.fensanix.kegel.activities.OnboardingViewModel
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.doOnGlobalLayout
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@SuppressLint("ClickableViewAccessibility")
class SignInOnboardingFragment : SigninAccountDialog() {

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlySystemBars

    override fun setupView() {
        with(binding) {
            super.setupView()
            // This listener and the two below are added after super.setupView(), so they sit on
            // top of whatever the parent set up on these views.
            root.onClick { navigateBack() }
            cardContainer.onTouch(true)
            bottomMargin.onTouch(true)

            // On the first sign-in click, open the e-mail screen automatically once laid out
            if (onboardingViewModel.isFirstTimeSignInClicked) {
                view?.rootView?.doOnGlobalLayout {
                    launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
                        // Back press stays disabled (the override below starts at false) until
                        // this 500 ms wait ends, just before the e-mail screen opens.
                        delay(AUTO_OPEN_NEXT_SCREEN_DELAY)
                        isCanBackPress = true
                        goToEnterEmailFragmentFromOnboarding()
                    }
                }
            }
        }
    }

    companion object {
        const val AUTO_OPEN_NEXT_SCREEN_DELAY = 500L

        const val TAG = "SignInOnboardingFragment"

        fun newInstance(
            signInDestination: SignInDestination,
            successSignAction: SuccessSignAction,
        ): SignInOnboardingFragment {
            return SignInOnboardingFragment().apply {
                // The key argumentSuccessAction is the same one SigninAccountDialogArgs reads and
                // writes.
                arguments = bundleOf(
                    "signInDestination" to signInDestination,
                    "argumentSuccessAction" to successSignAction,
                )
            }
        }
    }

    private val onboardingViewModel by activityViewModel<OnboardingViewModel>()

    override var isCanBackPress = false
}
