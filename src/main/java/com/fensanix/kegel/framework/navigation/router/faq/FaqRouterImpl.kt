/*
 * Turns each FAQ destination into a navigation call on the injected NavigationWrapper, using
 * actions generated for MainFaqFragment. Every branch opens a story screen built from a checklist
 * type, a media category and the same PFStoryDestination value, so each of those screens receives
 * the FAQ as its destination argument. The first two parts share one action into the story
 * checklist screen, while the third uses a different action. All branches pass the shared
 * navOptions.
 */
package com.fensanix.kegel.framework.navigation.router.faq

import com.fensanix.kegel.feature.main.faq.ui.MainFaqFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

class FaqRouterImpl(
    private val wrapper: NavigationWrapper
) : FaqRouter {

    override fun navigate(destination: Destination.Faq) {
        when (destination) {
            Destination.Faq.ChecklistFirstPartScreen -> wrapper.navigateSafety(
                MainFaqFragmentDirections.actionMainFaqFragmentToStoryChecklistFragment(
                    ChecklistType.KEGEL_TRAINING,
                    ChecklistMediaCategory.EXPLAINER,
                    PFStoryDestination.CHECKLIST_TRAINING_FAQ
                ),
                navOptions
            )
            Destination.Faq.ChecklistSecondPartScreen -> wrapper.navigateSafety(
                MainFaqFragmentDirections.actionMainFaqFragmentToStoryChecklistFragment(
                    ChecklistType.PF_MUSCLES,
                    ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
                    PFStoryDestination.CHECKLIST_TRAINING_FAQ

                ),
                navOptions
            )
            // The third part goes to a separate exercise checklist screen, so it needs a different
            // action from the two branches above.
            Destination.Faq.ChecklistThirdPartScreen -> wrapper.navigateSafety(
                MainFaqFragmentDirections.actionMainFaqFragmentToStoryExerciseChecklistFragment(
                    ChecklistType.KEGEL_EXERCISES,
                    ChecklistMediaCategory.EXERCISE_HOLDING,
                    PFStoryDestination.CHECKLIST_TRAINING_FAQ
                ),
                navOptions
            )
        }
    }
}
