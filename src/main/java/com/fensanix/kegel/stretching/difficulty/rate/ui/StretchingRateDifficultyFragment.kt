/*
 * Shows a screen where the user picks a difficulty level from a radio group and continues. Each
 * change of the checked button asks the view model to recompute the view state, and that state
 * decides whether the continue button is enabled. On continue, the checked button's id is mapped
 * to a level and handed to the view model. The view model answers with navigation events, which
 * are turned into router destinations. The close button and the back press both skip that and go
 * straight back to the main stretching screen.
 */
package com.fensanix.kegel.stretching.difficulty.rate.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.FragmentStretchingRateDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.common.ui.BaseStretchingScopeFragment
import com.fensanix.kegel.stretching.difficulty.rate.presentation.StretchingRateDifficultyViewModel
import com.fensanix.kegel.stretching.difficulty.rate.presentation.StretchingRateDifficultyViewModel.NavigationEvent
import com.fensanix.kegel.stretching.difficulty.rate.presentation.model.RateDifficultyLevelUI
import com.fensanix.kegel.stretching.difficulty.rate.presentation.model.StretchingRateDifficultyViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingRateDifficultyFragment : BaseStretchingScopeFragment<FragmentStretchingRateDifficultyBinding>(
    FragmentStretchingRateDifficultyBinding::class.java
) {

    private val viewModel: StretchingRateDifficultyViewModel by viewModel()
    private val router: StretchingInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        setupRateBar()
        bindButtons()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Collection is tied to the view lifecycle, so it pauses below STARTED and is cancelled
        // with the view, and the binding is never touched after the view is gone.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleViewState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Navigation events are handled only while the view is at least STARTED, so the router is
        // not driven from a stopped screen.
        viewModel.event
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleNavigationEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRateBar() {
        // Both listener arguments are ignored, so the view model recomputes the submit state
        // without receiving the checked id.
        binding.rateDifficultyRateBar.root.setOnCheckedChangeListener { _, _ ->
            viewModel.updateSubmitState()
        }
    }

    private fun bindButtons() {
        binding.rateDifficultyToolbar.rightContainer.setOnClickListener {
            navigateBackToMainScreen()
        }
        binding.rateDifficultyContinueButton.setOnClickListener {
            // The level is read from the radio group when the button is clicked, not cached from
            // the change listener.
            val selectedLevel = RateDifficultyLevelUI.fromId(binding.rateDifficultyRateBar.root.checkedRadioButtonId)
            viewModel.continueWithDifficultyLevel(selectedLevel)
        }
    }

    private fun handleViewState(viewState: StretchingRateDifficultyViewState) {
        // Only the enabled flag is taken from the state, so any other state fields have no effect
        // on this screen.
        binding.rateDifficultyContinueButton.isEnabled = viewState.isSubmitButtonEnabled
    }

    private fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        // The message and comment branches pass the event's action unchanged into their
        // destinations.
        when (navigationEvent) {
            // main screen
            NavigationEvent.MainStretching -> navigateBackToMainScreen()

            // difficulty messages flow
            is NavigationEvent.MessageDifficulty -> router.navigate(
                StretchingDestination.MessageDifficultyScreen(navigationEvent.action)
            )

            // difficulty comments flow
            is NavigationEvent.CommentDifficulty -> router.navigate(
                StretchingDestination.CommentDifficultyScreen(navigationEvent.action)
            )
        }
    }

    private fun navigateBackToMainScreen() {
        router.navigate(StretchingDestination.BackToStretchingMainScreen)
    }

    /**
     * The callback is left unused, and back press leads to the main screen just like the toolbar's
     * close button.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        navigateBackToMainScreen()
    }
}
