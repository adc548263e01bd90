/*
 * Maps each Destination.PfStory case onto one or two NavigationWrapper calls and keeps no state of
 * its own. Cases carrying a storyDestination pass it on, either in a bundle under the key
 * storyDestination or as a generated directions argument. Closing pops with the story graph id and
 * true. Forwarding from the story dialog picks its pop target from the PFStoryDestination value.
 */
package com.fensanix.kegel.framework.navigation.router.pfstory

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.findMuscles.ui.HowToFindRightMusclesFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.tutorial.BeforeYouStartFragmentDirections

class PfStoryRouterImpl(private val wrapper: NavigationWrapper) : PfStoryRouter {

    override fun navigate(destination: Destination.PfStory) {
        when (destination) {

            is Destination.PfStory.HowToFindMuscles -> wrapper.navigateSafety(
                resId = R.id.pf_story_graph,
                args = bundleOf("storyDestination" to destination.storyDestination),
                navOptions = navOptions
            )

            is Destination.PfStory.BeforeYouStart -> {
                // Enter the story graph first, then jump to "before you start" dropping the muscles screen
                wrapper.navigateSafety(R.id.pf_story_graph)
                // The first call carries no arguments, so only the beforeYouStart screen receives
                // the story destination. It uses the same bundle key as the HowToFindMuscles case
                // and passes howToFindRightMusclesFragment with true to
                // getNavOptionsWithClearStack.
                wrapper.navigateSafety(
                    R.id.beforeYouStart,
                    bundleOf("storyDestination" to destination.storyDestination),
                    getNavOptionsWithClearStack(R.id.howToFindRightMusclesFragment, true)
                )
            }

            is Destination.PfStory.HowToFindMusclesFromBeforeYouStart -> wrapper.navigateSafety(
                directions = BeforeYouStartFragmentDirections.actionBeforeYouStartToHowToFindRightMusclesFragment(destination.storyDestination),
                navOptions = navOptions
            )

            // ClosePfStory is an object, so it is matched by equality rather than by type. The two
            // progress-tracker story values below use the same pop.
            Destination.PfStory.ClosePfStory -> wrapper.popBackStack(R.id.pf_story_graph, true)

            is Destination.PfStory.PFStoryDialog -> wrapper.navigateSafety(HowToFindRightMusclesFragmentDirections.actionHowToFindRightMusclesFragmentToPfStoryDialog(destination.storyDestination))

            is Destination.PfStory.ForwardFromPFStoryDialog -> when(destination.storyDestination) {
                // These seven values pop back to the id held in the value's own screedId, so the
                // target differs per enum entry.
                PFStoryDestination.CHECKLIST_STORY,
                PFStoryDestination.CHECKLIST_EXERCISE,
                PFStoryDestination.EXERCISE_TUTORIAL,
                PFStoryDestination.CHECKLIST_TRAINING,
                PFStoryDestination.CHECKLIST_TRAINING_FAQ,
                PFStoryDestination.KEGEL_TRAINING,
                PFStoryDestination.PROGRESS_TRACKER_RESULT -> wrapper.popBackStackWhile(destination.storyDestination.screedId)

                // These values pop with the story graph id and true instead of using their own
                // screedId.
                PFStoryDestination.PROGRESS_TRACKER_MAIN,
                PFStoryDestination.PROGRESS_TRACKER_ARE_YOU_READY -> wrapper.popBackStack(R.id.pf_story_graph, true)
                // IDLE makes no wrapper call at all.
                PFStoryDestination.IDLE -> Unit
            }

        }
    }


}
