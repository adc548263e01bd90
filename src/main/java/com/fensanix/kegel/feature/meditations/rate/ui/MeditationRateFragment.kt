/*
 * Shows a rating screen for one meditation, taking the meditation id from navigation arguments and
 * passing it to the view model. The rating bar and continue button forward user input to the view
 * model. Its state flow drives the button's enabled flag and, once initialized, the images and
 * title. Its event flow drives navigation back to the main meditation screen or on to the feedback
 * screen. A separate insets subscription keeps the continue button clear of the navigation bar.
 */
package com.fensanix.kegel.feature.meditations.rate.ui

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentMeditationRateBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.rate.presentation.MeditationRateViewModel
import com.fensanix.kegel.feature.meditations.rate.presentation.model.MeditationRateEvent
import com.fensanix.kegel.feature.meditations.rate.presentation.model.MeditationRateUIState
import com.fensanix.kegel.feature.meditations.rate.presentation.model.RateState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MeditationRateFragment : BaseFragment<FragmentMeditationRateBinding>(
    FragmentMeditationRateBinding::class.java
) {

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override var isCanBackPress: Boolean = false

    private val args: MeditationRateFragmentArgs by navArgs()
    private val router: MeditationsInternalRouter by injectRouterWithNavController()

    /**
     * The view model is created lazily with the meditation id, so the fragment's navigation
     * arguments must be present when it is first accessed.
     */
    private val viewModel: MeditationRateViewModel by viewModel { parametersOf(args.meditationId) }

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * Runs the base setup first, then applies insets, then attaches the input listeners.
     */
    override fun setupView() = with(binding) {
        super.setupView()
        subscribeInsets()

        meditationRateContinueButton.onClick {
            // Sends the rating bar's value at tap time, so the continue action does not depend on
            // a previously forwarded change.
            viewModel.continueWithRating(meditationRateRatingBar.rating)
        }

        // The third listener argument is ignored, so every rating change is forwarded whatever its
        // source.
        meditationRateRatingBar.setOnRatingChangeListener { _, rating, _ ->
            viewModel.handleRatingChanged(rating)
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Collection runs only while the view is at least STARTED, and resumes when the screen
        // returns to the foreground.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleUiState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.event
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(viewState: MeditationRateUIState) = with(binding) {
        meditationRateContinueButton.isEnabled = viewState.isContinueButtonEnabled

        // With NotInitialized the images and title stay as they are, though the button's enabled
        // flag above is still applied.
        when (viewState.rateState) {
            is RateState.NotInitialized -> Unit
            is RateState.Initialized -> {
                // The same URL feeds a blurred background and a sharp foreground image; the
                // foreground skips transformations.
                meditationRateBlur.loadUrlWithCallbacks(viewState.rateState.imageUrl, isBlur = true)
                meditationRateImageView.loadUrlWithCallbacks(
                    url = viewState.rateState.imageUrl,
                    requestBuilder = { dontTransform() },
                )
                // The title is the localized string, a space, then the name in quotes; a name of
                // Calm gives that string followed by "Calm".
                endLessonTitleTV.text =
                    getString(R.string.Rate_en).plus(" \"").plus(viewState.rateState.meditationName).plus("\"")
            }
        }
    }

    private fun handleEvent(event: MeditationRateEvent) {
        when (event) {
            is MeditationRateEvent.GoBack -> {
                router.navigate(MeditationDestination.BackToMainMeditationScreen)
            }

            is MeditationRateEvent.Comment -> {
                router.navigate(MeditationDestination.MeditationFeedbackScreen(event.rating, event.meditationName))
            }
        }
    }

    private fun subscribeInsets() = with(binding) {
        // Read once, before any inset has been applied, so every emission starts from the layout's
        // own margin.
        val baseBottomMargin = (meditationRateContinueButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        // Uses CREATED rather than STARTED, so inset changes are applied while the view exists,
        // even when it is stopped.
        insetsSubscriber.insets
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { insets ->
                meditationRateContinueButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Adds the navigation bar height to the button's original bottom margin, so the
                    // layout's own margin stays underneath; later emissions do not add again.
                    bottomMargin = baseBottomMargin + insets.navigationBar.height
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
