/*
 * Maps each in-feature PfStoryDestination to a generated navigation action and hands it to the
 * injected NavigationWrapper. Each branch builds the directions object of the screen being left
 * and carries the destination's storyDestination as the argument, which the receiving screen reads
 * back through its generated args class. Only the BeforeYouStart branch passes navOptions.
 */
package com.fensanix.kegel.feature.findMuscles.navigation.router.internal

import com.fensanix.kegel.feature.findMuscles.navigation.model.PfStoryDestination
import com.fensanix.kegel.feature.findMuscles.ui.HowToFindRightMusclesFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.tutorial.BeforeYouStartFragmentDirections

internal class PfStoryInternalRouterImpl(
    private val wrapper: NavigationWrapper
) : PfStoryInternalRouter {

    override fun navigate(destination: PfStoryDestination) {
        // with makes the destination the receiver, so each branch reads storyDestination off the
        // smart-cast subtype.
        with(destination) {
            when (this) {
                is PfStoryDestination.HowToFindMusclesFromBeforeYouStart -> wrapper.navigateSafety(
                    BeforeYouStartFragmentDirections.actionBeforeYouStartToHowToFindRightMusclesFragment(
                        storyDestination = storyDestination
                    ),
                    navOptions
                )

                is PfStoryDestination.PFStoryDialog -> wrapper.navigateSafety(
                    HowToFindRightMusclesFragmentDirections.actionHowToFindRightMusclesFragmentToPfStoryDialog(
                        storyDestination
                    )
                )
            }
        }
    }
}
