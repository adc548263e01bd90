/*
 * Opens one of three checklist story screens from the FAQ screen. Each method fixes a checklist
 * type and a media category, and sets CHECKLIST_TRAINING_FAQ as the story destination. All three
 * navigate through the wrapper with the default navOptions and keep no state.
 */
package com.fensanix.kegel.core.navigation.framework.router.faq

import com.fensanix.kegel.feature.main.faq.common.navigation.router.external.FaqExternalFeatureRouter
import com.fensanix.kegel.feature.main.faq.ui.MainFaqFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

class FaqExternalFeatureRouterImpl(private val wrapper: NavigationWrapper) :
    FaqExternalFeatureRouter {

    override fun openChecklistFirstPartScreen() {
        wrapper.navigateSafety(
            MainFaqFragmentDirections.actionMainFaqFragmentToStoryChecklistFragment(
                checklistType = ChecklistType.KEGEL_TRAINING,
                checklistMediaCategory = ChecklistMediaCategory.EXPLAINER,
                storyDestination = PFStoryDestination.CHECKLIST_TRAINING_FAQ
            ),
            navOptions = navOptions
        )
    }

    /**
     * Part two uses the same story checklist screen as part one, but with the PF_MUSCLES type and
     * the first find-muscles media.
     */
    override fun openChecklistSecondPartScreen() {
        wrapper.navigateSafety(
            MainFaqFragmentDirections.actionMainFaqFragmentToStoryChecklistFragment(
                checklistType = ChecklistType.PF_MUSCLES,
                checklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
                storyDestination = PFStoryDestination.CHECKLIST_TRAINING_FAQ
            ),
            navOptions = navOptions
        )
    }

    /**
     * Only part three goes to the story exercise checklist screen, using the holding exercise
     * media.
     */
    override fun openChecklistThirdPartScreen() {
        wrapper.navigateSafety(
            MainFaqFragmentDirections.actionMainFaqFragmentToStoryExerciseChecklistFragment(
                checklistType = ChecklistType.KEGEL_EXERCISES,
                checklistMediaCategory = ChecklistMediaCategory.EXERCISE_HOLDING,
                storyDestination = PFStoryDestination.CHECKLIST_TRAINING_FAQ
            ),
            navOptions = navOptions
        )
    }

}
