/*
 * Hosts the screen where the user writes a comment about workout difficulty. The Compose content
 * draws the view model's state and passes typing and submit clicks to the view model. The
 * observers turn the view model's Continue event into navigation. Closing the screen and Continue
 * both lead to the same place, back to the fitness main screen.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.difficulty.comment.presentation.FitnessCommentDifficultyViewModel
import com.fensanix.kegel.feature.fitness.difficulty.comment.ui.compose.FitnessCommentDifficultyScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessCommentDifficultyFragment : BaseComposeFragment() {

    /**
     * The action from the navigation arguments goes straight to the screen and is not kept in the
     * view model's state.
     */
    private val args: FitnessCommentDifficultyFragmentArgs by navArgs()
    private val viewModel: FitnessCommentDifficultyViewModel by viewModel()
    private val router: FitnessInternalRouter by injectRouterWithNavController()

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsStateWithLifecycle()

        FitnessCommentDifficultyScreen(
            message = state.comment,
            rateDifficultyAction = args.action,
            isSubmitButtonEnabled = state.isSubmitButtonEnabled,
            onCloseClick = { navigateToNextScreen() },
            onSubmitClick = { viewModel.sendComment() },
            onInputTextChanged = { viewModel.updateSubmitState(it) }
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        val event = viewModel.event
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED. The collection is tied
            // to the view's lifecycle rather than the fragment's, so it ends when the view is
            // destroyed.
            event.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::handleEvent)
        }
    }

    /**
     * This when is the function's value, so it must stay exhaustive, and any new event type needs
     * a branch here.
     */
    private fun handleEvent(event: FitnessCommentDifficultyViewModel.FitnessCommentDifficultyNavEvent) =
        when (event) {
            FitnessCommentDifficultyViewModel.FitnessCommentDifficultyNavEvent.Continue -> navigateToNextScreen()
        }

    private fun navigateToNextScreen() =
        router.navigate(FitnessDestination.BackToFitnessMainScreen)
}
