/*
 * Enters and leaves the PF story graph: openHowToFindMuscles opens pf_story_graph carrying a
 * PFStoryDestination, and forwardFromPFStoryDialog later uses that destination to decide how far
 * to unwind the back stack.
 */
package com.fensanix.kegel.core.navigation.framework.router.pfstory

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.findMuscles.navigation.router.external.PfStoryExternalFeatureRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination

class PfStoryExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper,
) : PfStoryExternalFeatureRouter {
    override fun openHowToFindMuscles(storyDestination: PFStoryDestination) {
        wrapper.navigateSafety(
            resId = R.id.pf_story_graph,
            args = bundleOf("storyDestination" to storyDestination),
            navOptions
        )
    }

    override fun closePfStory() {
        // The inclusive pop removes pf_story_graph itself together with everything above it.
        wrapper.popBackStack(R.id.pf_story_graph, true)
    }

    override fun forwardFromPFStoryDialog(storyDestination: PFStoryDestination) {
        // Destinations tied to a screen pop back until that screen's screedId; the two progress
        // tracker ones drop the whole story graph; IDLE leaves the back stack untouched.
        when (storyDestination) {
            PFStoryDestination.CHECKLIST_STORY,
            PFStoryDestination.CHECKLIST_EXERCISE,
            PFStoryDestination.EXERCISE_TUTORIAL,
            PFStoryDestination.CHECKLIST_TRAINING,
            PFStoryDestination.CHECKLIST_TRAINING_FAQ,
            PFStoryDestination.KEGEL_TRAINING,
            PFStoryDestination.PROGRESS_TRACKER_RESULT -> {
                wrapper.popBackStackWhile(storyDestination.screedId)
            }

            PFStoryDestination.PROGRESS_TRACKER_MAIN,
            PFStoryDestination.PROGRESS_TRACKER_ARE_YOU_READY -> {
                closePfStory()
            }

            PFStoryDestination.IDLE -> Unit
        }
    }

}
