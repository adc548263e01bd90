/*
 * Shows the before-you-start tutorial screen. The toolbar back button dispatches a back press, and
 * the next button leads to the how-to-find-muscles story step, carrying the storyDestination
 * argument received through navigation. The next button either runs its progress or only shows
 * text, chosen by a flag that a tap clears.
 */
package com.fensanix.kegel.screens.tutorial

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentBeforeYouStartBinding
import com.fensanix.kegel.extensions.checkAnimationDurationScale
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.findMuscles.navigation.model.PfStoryDestination
import com.fensanix.kegel.feature.findMuscles.navigation.router.internal.PfStoryInternalRouter
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import androidx.navigation.fragment.navArgs

class BeforeYouStartFragment :
    BaseFragment<FragmentBeforeYouStartBinding>(FragmentBeforeYouStartBinding::class.java) {

    private val args: BeforeYouStartFragmentArgs by navArgs()
    private val router: PfStoryInternalRouter by injectRouterWithNavController()

    /**
     * Lives on the fragment instance, not the view, so once a tap clears it, a later setupView on
     * the same instance calls updateText instead of startProgress.
     */
    private var isStartAutomatically = true

    override val logScreenShownEvent = AnalyticsData.SingleEvent("Before you Start Shown")

    override fun setupView() {
        super.setupView()
        // Skipped when the fragment has no context.
        context?.checkAnimationDurationScale()
        binding.beforeStartToolbar.backButton.onClick {
            dispatchBackPressed()
        }

        binding.nextButton.onClick {
            isStartAutomatically = false
            // args is a lazy navArgs delegate, so a missing or null storyDestination argument only
            // throws here, at the tap, through BeforeYouStartFragmentArgs.fromBundle.
            router.navigate(PfStoryDestination.HowToFindMusclesFromBeforeYouStart(args.storyDestination))
        }

        // No tap can happen during setup, so the first setupView on an instance always takes the
        // progress branch.
        if (isStartAutomatically) {
            binding.nextButton.startProgress()
        } else {
            binding.nextButton.updateText()
        }
    }
}
