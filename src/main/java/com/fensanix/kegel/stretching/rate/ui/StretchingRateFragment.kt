/*
 * Runs a rating screen whose rating bar and continue button report to StretchingRateViewModel,
 * which answers through two flows. viewState sets the rate view's visibility and the button's
 * enabled flag. event chooses where the router navigates next. Both flows are collected only while
 * the view is started, and back presses trigger no navigation here.
 */
package com.fensanix.kegel.stretching.rate.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.databinding.FragmentStretchingRateBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.common.ui.BaseStretchingScopeFragment
import com.fensanix.kegel.stretching.rate.presentation.StretchingRateViewModel
import com.fensanix.kegel.stretching.rate.presentation.StretchingRateViewModel.StretchingRateEvent
import com.fensanix.kegel.stretching.rate.presentation.model.StretchingRateUIState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingRateFragment : BaseStretchingScopeFragment<FragmentStretchingRateBinding>(
    FragmentStretchingRateBinding::class.java
) {

    private val viewModel: StretchingRateViewModel by viewModel()
    private val router: StretchingInternalRouter by injectRouterWithNavController()

    /**
     * Listeners are attached once per view; super runs first so the base setup is in place.
     */
    override fun setupView() {
        super.setupView()
        with(binding) {
            stretchingRateContinueBtn.onClick {
                // Reads the rating straight from the bar at click time, not from the view state.
                viewModel.continueWithRating(value = stretchingRateRatingBar.rating)
            }
            // Every change is forwarded, including from/user flags ignored, so the view model
            // alone decides what the state becomes.
            stretchingRateRatingBar.setOnRatingChangeListener { _, rating, _ ->
                viewModel.handleRatingChanged(ratingValue = rating)
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            val stateFlow = viewState
            val stateOwner = viewLifecycleOwner
            // Collect only while the view is at least started
            stateOwner.lifecycleScope.launch {
                stateFlow
                    .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleUiState(it) }
            }
            val eventFlow = event
            val eventOwner = viewLifecycleOwner
            // A separate coroutine, so state and event collection neither wait on nor cancel each
            // other.
            eventOwner.lifecycleScope.launch {
                eventFlow
                    .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleEvent(it) }
            }
        }
    }

    /**
     * The body is empty and does not call super, so back presses start no navigation from this
     * fragment.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // Do nothing
    }

    private fun handleUiState(uiState: StretchingRateUIState) {
        with(binding) {
            val isRateVisible = uiState.isRateVisible
            // GONE rather than INVISIBLE, so the hidden rate view takes no layout space.
            stretchingRateView.visibility = if (isRateVisible) View.VISIBLE else View.GONE
            stretchingRateContinueBtn.isEnabled = !isRateVisible
            stretchingRateContinueBtn.isEnabled = uiState.isContinueButtonEnabled
        }
    }

    private fun handleEvent(event: StretchingRateEvent) {
        when (event) {
            is StretchingRateEvent.Comment -> {
                // The rating held in the event is passed on to the feedback screen.
                router.navigate(StretchingDestination.StretchingFeedbackScreen(event.rating))
            }
            StretchingRateEvent.RateDifficulty -> {
                router.navigate(StretchingDestination.RateDifficultyFromRateStretching)
            }
            StretchingRateEvent.GoBack -> {
                router.navigate(StretchingDestination.BackToStretchingMainScreen)
            }
        }
    }
}
