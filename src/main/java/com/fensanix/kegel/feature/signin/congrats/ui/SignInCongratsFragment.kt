/*
 * Shows a sign-in congratulations screen whose continue button asks the activity-scoped shared
 * view model to pick the next screen. When that model emits its choice through
 * navigateAfterSuccessAction, the fragment routes to the matching destination. The click never
 * navigates directly: navigation waits for the observer. The fragment-scoped view model only
 * reports that the screen was shown.
 */
package com.fensanix.kegel.feature.signin.congrats.ui

import android.os.Bundle
import android.view.View
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSigninCongratsBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.feature.signin.congrats.presentation.SignInCongratsViewModel
import com.fensanix.kegel.screens.signin.NextScreenAction
import com.fensanix.kegel.screens.signin.SignInRegisterViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInCongratsFragment: BaseFragment<FragmentSigninCongratsBinding>(FragmentSigninCongratsBinding::class.java) {

    /**
     * Activity-scoped, so this fragment shares one instance with other fragments of the host
     * activity that request the same type.
     */
    private val sharedViewModel: SignInRegisterViewModel by activityViewModel()
    private val viewModel: SignInCongratsViewModel by viewModel()
    private val externalRouter: AuthExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Starts false, so back presses are refused until isCanBackPress is set to true.
     */
    override var isCanBackPress = false

    override fun setupView() {
        super.setupView()
        binding.run {
            sigInCongratsContinueButton.setDebounceClick {
                // Nothing navigates here; the chosen destination comes back through
                // navigateAfterSuccessAction in setupObservers.
                sharedViewModel.processToNextScreen()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(sharedViewModel.navigateAfterSuccessAction) {
            when(it) {
                NextScreenAction.Main -> {
                    externalRouter.returnToPlan()
                }
                NextScreenAction.RateDifficulty -> {
                    externalRouter.openRateDifficulty()
                }
                NextScreenAction.OnboardProof -> {
                    externalRouter.returnToOnboarding()
                }
                NextScreenAction.Profile -> {
                    externalRouter.returnToProfile()
                }
                else -> {
                    // Any action other than Main, RateDifficulty, OnboardProof or Profile opens
                    // workout reminders.
                    externalRouter.openWorkoutReminders()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view sends the shown event again.
        viewModel.sendScreenShownEvent()
    }

}
