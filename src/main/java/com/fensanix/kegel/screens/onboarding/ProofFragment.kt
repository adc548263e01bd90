/*
 * Shows one onboarding proof screen whose title, description and looping animation come from a
 * view model built for the proof type passed in the navigation arguments. The view model is
 * started on each resume and emits navigation events, either to another proof screen or to goal
 * selection. The isBackActive flag from the arguments decides whether the toolbar shows and
 * whether back presses are handled, and it is passed on to the next screen.
 */
package com.fensanix.kegel.screens.onboarding

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentProofBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.navigation.Destination
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class ProofFragment : BaseFragment<FragmentProofBinding>(
    FragmentProofBinding::class.java
) {

    /**
     * Parsed lazily from the fragment's arguments through ProofFragmentArgs.fromBundle, so it must
     * not be read before the arguments are set.
     */
    private val args: ProofFragmentArgs by navArgs()

    /**
     * The proof type is passed to Koin as a parameter, so the view model is created for that type.
     * It is resolved lazily on first use by a click, a resume or an observer.
     */
    private val viewModel: ProofViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(args.proofType)
    }

    /**
     * The analytics event name comes from the proof type, so each proof screen logs its own shown
     * event.
     */
    override val logScreenShownEvent: AnalyticsData.SingleEvent by lazy {
        AnalyticsData.SingleEvent(
            args.proofType.logEventName,
        )
    }

    override fun setupView() {
        super.setupView()

        binding.animationView.repeatMode = LottieDrawable.REVERSE
        binding.animationView.repeatCount = 1
        // With REVERSE mode and an infinite count, the animation plays forward and then backward
        // without end.
        binding.animationView.repeatCount = LottieDrawable.INFINITE

        binding.proofNextButton.onClick {
            viewModel.processNextStep()
        }

        binding.proofToolbar.isVisible = args.isBackActive
        binding.proofToolbar.backButton.onClick {
            dispatchBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not once, so start is called again each time the screen
        // returns to the foreground.
        viewModel.start()
    }

    override fun setupObservers() {
        super.setupObservers()

        // The title and description arrive as string resource ids and are resolved to text here.
        observe(viewModel.titleLiveDAta) { title ->
            binding.proofTitleTV.text = getString(title)
        }

        observe(viewModel.descriptionLiveDAta) { description ->
            binding.proofDescriptionTV.text = getString(description)
        }

        observe(viewModel.animationLiveData) { animation ->
            binding.animationView.setAnimation(animation)
            // Playback starts again whenever a new animation is posted.
            binding.animationView.playAnimation()
        }

        // Chaining to another proof keeps the same isBackActive value.
        observe(viewModel.navigateToProofEvent) { proof ->
            goTo(Destination.Onboarding.ProofScreen(proof, args.isBackActive))
        }

        observe(viewModel.navigateToNextStepEvent) {
            goTo(
                Destination.Onboarding.SelectGoalScreen(args.isBackActive)
            )
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // Back navigation is only allowed when the screen was opened with back enabled
        if (args.isBackActive) {
            super.handleOnBackPressed(callback)
        }
    }
}
