/*
 * Shows a screen where the user picks a difficulty rating from a radio group and then continues.
 * Selection changes and the chosen level go to the view model. The view model sends back a view
 * state that enables or disables the continue button, plus navigation events that the fragment
 * turns into router destinations. Both flows are collected only while the view is at least
 * STARTED, and collection restarts when it returns there. The toolbar's right container and the
 * system back press both lead to the main fitness screen.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.FragmentFitnessRateDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.FitnessRateDifficultyViewModel
import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model.FitnessRateDifficultyLevelUI
import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model.FitnessRateDifficultyViewState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessRateDifficultyFragment : BaseFitnessScopeFragment<FragmentFitnessRateDifficultyBinding>(
    vbClass = FragmentFitnessRateDifficultyBinding::class.java,
) {
    /**
     * The Koin delegate resolves the view model lazily on first access.
     */
    private val viewModel by viewModel<FitnessRateDifficultyViewModel>()

    private val router: FitnessInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()

        setupRateBar()
        bindButtons()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each flow needs its own coroutine because collect suspends until the flow ends, so a
        // single coroutine would never reach the second collection.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewState -> handleViewState(viewState) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { navigationEvent -> handleNavigationEvent(navigationEvent) }
        }
    }

    private fun setupRateBar() {
        // The checked id is not passed on here; the view model is only told that the selection
        // changed, and the id is read later when continue is tapped.
        binding.fitnessRateDifficultyRateBar.root.setOnCheckedChangeListener { _, _ -> viewModel.updateSubmitState() }
    }

    private fun bindButtons() {
        binding.fitnessRateDifficultyToolbar.rightContainer.setOnClickListener {
            navigateBackToMainScreen()
        }
        binding.fitnessRateDifficultyContinueButton.setOnClickListener {
            // The level comes from whatever radio button is checked when continue is tapped,
            // mapped through fromId.
            val rateDifficultyLevelUI = FitnessRateDifficultyLevelUI.fromId(binding.fitnessRateDifficultyRateBar.root.checkedRadioButtonId)
            viewModel.continueWithDifficultyLevel(level = rateDifficultyLevelUI)
        }
    }

    internal fun handleViewState(viewState: FitnessRateDifficultyViewState) {
        // The view model alone decides whether continue is enabled; the fragment only mirrors that
        // flag.
        binding.fitnessRateDifficultyContinueButton.isEnabled = viewState.isSubmitButtonEnabled
    }

    internal fun handleNavigationEvent(navigationEvent: FitnessRateDifficultyViewModel.NavigationEvent) {
        // The message and comment screens receive the action carried by the event, so the next
        // screen knows what follows.
        when (navigationEvent) {
            FitnessRateDifficultyViewModel.NavigationEvent.MainFitness -> navigateBackToMainScreen()
            is FitnessRateDifficultyViewModel.NavigationEvent.MessageDifficulty -> router.navigate(FitnessDestination.MessageDifficultyScreen(action = navigationEvent.action))
            is FitnessRateDifficultyViewModel.NavigationEvent.CommentDifficulty -> router.navigate(FitnessDestination.CommentDifficultyScreen(action = navigationEvent.action))
        }
    }

    private fun navigateBackToMainScreen() {
        router.navigate(FitnessDestination.BackToFitnessMainScreen)
    }

    /**
     * Back never pops the stack here; it always routes to the main fitness screen, and the
     * callback itself is not used.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        navigateBackToMainScreen()
    }
}
