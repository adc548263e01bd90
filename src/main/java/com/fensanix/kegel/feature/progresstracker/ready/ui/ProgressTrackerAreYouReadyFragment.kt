/*
 * Shows the progress tracker's "are you ready" screen, whose toolbar back button calls navigateUp.
 * Its squeeze-muscles button hands off through the external router, and its ready button asks the
 * internal router to start a measurement. The source value from this screen's navigation arguments
 * is forwarded to that measurement step and also feeds the story navigation controller. That
 * controller is built lazily from the nav controller, the internal router and the source, and is
 * asked to subscribe to a story result only once observers are set up.
 */
package com.fensanix.kegel.feature.progresstracker.ready.ui

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentTrackerAreYouReadyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.external.ProgressTrackerExternalFeatureRouter
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouter
import com.fensanix.kegel.feature.progresstracker.common.ui.ProgressTrackerPfStoryNavigationController
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProgressTrackerAreYouReadyFragment :
    BaseFragment<FragmentTrackerAreYouReadyBinding>(FragmentTrackerAreYouReadyBinding::class.java) {

    private val args by navArgs<ProgressTrackerAreYouReadyFragmentArgs>()
    private val externalRouter: ProgressTrackerExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: ProgressTrackerInternalRouter by injectRouterWithNavController()

    /**
     * Koin resolves this lazily on first access, which happens in setupObservers, so
     * findNavController and args are read only then. The controller receives the same
     * internalRouter instance this fragment navigates with.
     */
    private val pfStoryNavigationCoordinator: ProgressTrackerPfStoryNavigationController by inject {
        parametersOf(
            findNavController(),
            internalRouter,
            args.source
        )
    }

    override fun setupView() {
        super.setupView()

        binding.run {
            progressTrackerAreYouReadyToolbar.setBackButtonVisibility(true)
            progressTrackerAreYouReadyToolbar.backButton.onClick {
                navigateUp()
            }

            squeezeMusclesButton.onClick {
                externalRouter.openHowToFindRightMuscles()
            }

            // The source is forwarded unchanged, so the next destination gets the same value this
            // screen was opened with.
            readyButton.onClick {
                internalRouter.navigate(
                    ProgressTrackerDestination.StartMeasurementFromReadyScreen(args.source)
                )
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // This is the first access of the controller, so it is created here. It receives the
        // view's lifecycle owner rather than the fragment itself.
        pfStoryNavigationCoordinator.subscribeToPfStoryResult(viewLifecycleOwner)
    }
}
