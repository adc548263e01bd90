/*
 * Maps each ProgressTrackerDestination case onto one call on the NavigationWrapper. Forward cases
 * build a generated Directions action from the fragment the move starts on and pass the
 * destination's sourceArg along as the source argument. Back cases push nothing and instead pop
 * the stack to a fixed fragment ID. Every call goes through the wrapper, so this class holds no
 * navigation state of its own.
 */
package com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination
import com.fensanix.kegel.feature.progresstracker.main.ui.ProgressTrackerMainFragmentDirections
import com.fensanix.kegel.feature.progresstracker.measurement.ui.ui.ProgressTrackerMeasurementFragmentDirections
import com.fensanix.kegel.feature.progresstracker.ready.ui.ProgressTrackerAreYouReadyFragmentDirections
import com.fensanix.kegel.feature.progresstracker.result.ui.ProgressTrackerMeasurementResultFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

/**
 * The wrapper given here performs every navigation and pop; nothing else is stored.
 */
class ProgressTrackerInternalRouterImpl(
    private val wrapper: NavigationWrapper,
) : ProgressTrackerInternalRouter {

    override fun navigate(
        destination: ProgressTrackerDestination,
    ) {
        // Each forward branch uses a Directions class tied to one origin fragment, so it is meant
        // for calls made while that fragment is the current screen.
        when (destination) {
            is ProgressTrackerDestination.StartMeasurementFromReadyScreen -> {
                wrapper.navigateSafety(
                    directions = ProgressTrackerAreYouReadyFragmentDirections
                        .actionProgressTrackerAreYouReadyFragmentToProgressTrackerMeasurementFragment(
                            source = destination.sourceArg
                        ),
                    navOptions = navOptions,
                )
            }

            is ProgressTrackerDestination.AreYouReadyFromMainProgressTrackerScreen -> {
                // Moves from the main tracker screen to the readiness screen, carrying the source
                // so later screens receive it too.
                wrapper.navigateSafety(
                    directions = ProgressTrackerMainFragmentDirections
                        .actionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(
                            source = destination.sourceArg
                        ),
                    navOptions = navOptions,
                )
            }

            is ProgressTrackerDestination.ProgressTrackerMeasurementResultScreen -> {
                // Uses the measurement fragment's action, so it is meant to be called once a
                // measurement is running on that screen.
                wrapper.navigateSafety(
                    directions = ProgressTrackerMeasurementFragmentDirections
                        .actionProgressTrackerMeasurementFragmentToProgressTrackerMeasurementResultFragment(
                            source = destination.sourceArg
                        ),
                    navOptions = navOptions,
                )
            }

            is ProgressTrackerDestination.StartMeasurementFromMainProgressTrackerScreen -> {
                // Same origin as the readiness branch above, but goes straight to measurement and
                // skips the readiness screen.
                wrapper.navigateSafety(
                    directions = ProgressTrackerMainFragmentDirections
                        .actionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(
                            source = destination.sourceArg,
                        ),
                    navOptions = navOptions,
                )
            }

            // Cases without an is check carry no data; this one returns by popping with the main
            // fragment's ID rather than opening a new screen.
            ProgressTrackerDestination.BackToMainProgressTracker -> {
                wrapper.popBackStackWhile(
                    popToDestinationId = R.id.progressTrackerMainFragment,
                )
            }

            // Pops back to the readiness fragment, for example to start another measurement from
            // there.
            ProgressTrackerDestination.BackToAreYouReady -> {
                wrapper.popBackStackWhile(
                    popToDestinationId = R.id.progressTrackerAreYouReadyFragment,
                )
            }

            // Unlike the other forward branches, this passes no source and omits navOptions, so
            // navigateSafety's default value for that parameter applies.
            ProgressTrackerDestination.ProgressTrackerOverwriteResultScreen -> {
                wrapper.navigateSafety(
                    directions = ProgressTrackerMeasurementResultFragmentDirections
                        .actionProgressTrackerMeasurementResultFragmentToProgressTrackerMeasurementResultOverwriteDialog(),
                )
            }
        }
    }
}
