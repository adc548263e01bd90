/*
 * Shows a rating bar and passes each rating change, plus the bar's current rating on a continue
 * tap, to the view model, then renders what comes back. setupObservers collects viewState and
 * event only while the view lifecycle is at least STARTED, so updates pause when the screen stops.
 * Each event maps to exactly one router destination, and only the Comment event carries the rating
 * on to the next screen.
 */
package com.fensanix.kegel.feature.fitness.rate.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.FragmentFitnessRateBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.rate.presentation.FitnessRateViewModel
import com.fensanix.kegel.feature.fitness.rate.presentation.model.FitnessRateUIState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FitnessRateFragment :
    BaseFitnessScopeFragment<FragmentFitnessRateBinding>(
        FragmentFitnessRateBinding::class.java
    ) {

    private val viewModel: FitnessRateViewModel by viewModel()

    private val router: FitnessInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()

        with(binding) {
            // The rating is read from the bar at tap time rather than from state, so the view
            // model gets whatever the bar shows at that moment.
            fitnessRateContinueBtn.onClick { viewModel.continueWithRating(fitnessRateRatingBar.rating) }
            // Only the new rating is passed on; the listener's other two arguments are ignored.
            fitnessRateRatingBar.setOnRatingChangeListener { _, newRating, _ ->
                viewModel.handleRatingChanged(newRating)
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Tying collection to the view lifecycle rather than the fragment cancels both collectors
        // when the view is destroyed, so they never touch a stale binding.
        val stateLifecycleOwner = viewLifecycleOwner
        stateLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(stateLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleUiState(it) }
        }

        val eventLifecycleOwner = viewLifecycleOwner
        eventLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(eventLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {} // back press is ignored on this screen

    private fun handleUiState(state: FitnessRateUIState) {
        with(binding) {
            with(state) {
                // GONE rather than INVISIBLE, so the hidden rating view takes no layout space.
                fitnessRateView.visibility = if (isRateVisible) View.VISIBLE else View.GONE
                fitnessRateContinueBtn.isEnabled = !isRateVisible

                fitnessRateContinueBtn.isEnabled = isContinueButtonEnabled
            }
        }
    }

    private fun handleEvent(event: FitnessRateViewModel.FitnessRateEvent) {
        when (event) {
            is FitnessRateViewModel.FitnessRateEvent.Comment -> {
                // The rating from the Comment event is passed into the feedback destination.
                router.navigate(FitnessDestination.FitnessFeedbackScreen(event.rating))
            }
            FitnessRateViewModel.FitnessRateEvent.RateDifficulty -> {
                router.navigate(
                    FitnessDestination.RateDifficultyFromRateFitness
                )
            }
            FitnessRateViewModel.FitnessRateEvent.GoBack -> {
                router.navigate(FitnessDestination.BackToFitnessMainScreen)
            }
        }
    }

}
