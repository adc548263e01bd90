/*
 * Turns each ChecklistDestination into one navigation step on the injected NavigationWrapper.
 * Forward moves build a generated Directions action named after the screen being left. They fill
 * its arguments from the destination's fields or from fixed values, then hand it to navigateSafety
 * with the shared navOptions. One case pops an entry and then opens a screen by raw id with a
 * hand-built bundle. The three BackTo cases only give popBackStackWhile a screen id. The router
 * holds no state of its own beyond the wrapper.
 */
package com.fensanix.kegel.feature.checklist.common.navigation.router.internal

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.contactsupport.ContactSupportFragmentDirections
import com.fensanix.kegel.screens.develop.DevelopFragmentDirections
import com.fensanix.kegel.screens.storychecklist.ChecklistManageDialogDirections
import com.fensanix.kegel.screens.storychecklist.StoryChecklistFragmentDirections
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseClarifyDialogDirections
import com.fensanix.kegel.screens.storyexercisechecklist.ShortHoldingDialogDirections
import com.fensanix.kegel.screens.storyexercisechecklist.StoryExerciseChecklistFragmentDirections
import com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist.ExerciseChecklistFragmentDirections
import com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist.TremblingDialogDirections
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.MainChecklistFragmentDirections

/**
 * Implements the internal router on top of a NavigationWrapper it receives rather than creates;
 * every navigation call goes through that wrapper.
 */
class ChecklistInternalRouterImpl(
    private val wrapper: NavigationWrapper
) : ChecklistInternalRouter {

    /**
     * Chooses one branch per destination: object destinations are matched by equality and
     * data-carrying ones with is, so their fields are smart-cast and readable inside the branch.
     */
    override fun navigate(destination: ChecklistDestination) {
        when (destination) {
            ChecklistDestination.TrainingCheckList -> {
                // Uses the action declared on the develop screen, so this move is defined as
                // leaving that screen rather than a checklist screen.
                wrapper.navigateSafety(
                    DevelopFragmentDirections.actionDevelopFragmentToTrainingChecklistFragment(),
                    navOptions
                )
            }

            is ChecklistDestination.StoryCheckList -> {
                // Passes the destination's type, media category and story destination through as
                // the story checklist's arguments, in the order the generated action takes them.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToStoryChecklistFragment(
                        destination.type,
                        destination.mediaCategory,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.CheckListReadyDialog -> {
                wrapper.navigateSafety(
                    StoryChecklistFragmentDirections.actionStoryChecklistFragmentToChecklistReadyDialog(
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.CheckListManageDialog -> {
                // Besides the story destination, the manage dialog also receives the destination's
                // explanationState.
                wrapper.navigateSafety(
                    StoryChecklistFragmentDirections.actionStoryChecklistFragmentToChecklistManageDialog(
                        destination.explanationState,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.ContactSupport -> {
                wrapper.navigateSafety(
                    ChecklistManageDialogDirections.actionChecklistManageDialogToContactSupportFragment(
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.SpecialistSupport -> {
                // Support screens are chained: this action starts from the contact support screen,
                // which the previous branch opens from the manage dialog.
                wrapper.navigateSafety(
                    ContactSupportFragmentDirections.actionContactSupportFragmentToSpecialistSupportFragment(
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.StoryExerciseCheckList -> {
                // Only mediaCategory comes from the destination; the checklist type and story
                // destination are fixed here at KEGEL_EXERCISES and KEGEL_TRAINING.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToStoryExerciseChecklistFragment(
                        ChecklistType.KEGEL_EXERCISES,
                        destination.mediaCategory,
                        PFStoryDestination.KEGEL_TRAINING
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.CheckListShortHoldingDialog -> {
                wrapper.navigateSafety(
                    StoryExerciseChecklistFragmentDirections.actionStoryExerciseChecklistFragmentToShortHoldingDialog(
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.CheckListPFStoryShortHolding -> {
                // This branch and the clarify and trembling ones below all open the story
                // checklist with the same three fields; they differ only in which dialog's action
                // they use.
                wrapper.navigateSafety(
                    ShortHoldingDialogDirections.actionShortHoldingDialogToStoryChecklistFragment(
                        destination.checklistType,
                        destination.mediaCategory,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            ChecklistDestination.CheckListExerciseClarify -> {
                wrapper.navigateSafety(
                    ExerciseChecklistFragmentDirections.actionExerciseChecklistFragmentToExerciseClarifyDialog(),
                    navOptions
                )
            }

            is ChecklistDestination.CheckListPFStoryExerciseClarify -> {
                wrapper.navigateSafety(
                    ExerciseClarifyDialogDirections.actionExerciseClarifyDialogToStoryChecklistFragment(
                        destination.checklistType,
                        destination.mediaCategory,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.ChecklistExercise -> {
                // Reaches the exercise checklist through the short holding dialog's action,
                // carrying the exercise type and story destination.
                wrapper.navigateSafety(
                    ShortHoldingDialogDirections.actionShortHoldingDialogToExerciseChecklistFragment(
                        destination.exerciseType,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.ChecklistExerciseTremblingExplanation -> {
                // Removes the current top back-stack entry first, then reopens the exercise
                // checklist by its destination id instead of through a generated action, so its
                // arguments are built by hand.
                wrapper.popBackStack()
                // The bundle keys must equal the argument names the exercise checklist reads,
                // exerciseType and storyDestination; unlike a Directions class, a misspelled key
                // is not caught at compile time.
                wrapper.navigateSafety(
                    R.id.exerciseChecklistFragment,
                    bundleOf(
                        "exerciseType" to destination.exerciseType,
                        "storyDestination" to destination.storyDestination
                    ),
                    navOptions
                )
            }

            ChecklistDestination.CheckListExerciseTrembling -> {
                // This object destination carries no data, so the trembling dialog opens with no
                // arguments.
                wrapper.navigateSafety(
                    ExerciseChecklistFragmentDirections.actionExerciseChecklistFragmentToTremblingDialog(),
                    navOptions
                )
            }

            is ChecklistDestination.CheckListPFStoryTrembling -> {
                wrapper.navigateSafety(
                    TremblingDialogDirections.actionTremblingDialogToStoryChecklistFragment(
                        destination.checklistType,
                        destination.mediaCategory,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is ChecklistDestination.ExerciseCheckList -> {
                wrapper.navigateSafety(
                    ExerciseChecklistFragmentDirections.actionExerciseChecklistFragmentToStoryChecklistFragment(
                        destination.type,
                        destination.mediaCategory,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            ChecklistDestination.ChecklistStoryFreeUser -> {
                // The free-user story checklist always gets ChecklistType.SALES and
                // ChecklistMediaCategory.SALES, because this object destination supplies nothing.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToStoryChecklistFreeUserFragment(
                        ChecklistType.SALES,
                        ChecklistMediaCategory.SALES
                    ),
                    navOptions
                )
            }


            // These three back branches pass no action, arguments or navOptions, only the id of
            // the checklist screen to return to, and leave how far to pop up to popBackStackWhile.
            ChecklistDestination.BackToTrainingChecklistScreen -> {
                wrapper.popBackStackWhile(R.id.trainingChecklistFragment)
            }

            ChecklistDestination.BackToStoryChecklistScreen -> {
                wrapper.popBackStackWhile(R.id.storyChecklistFragment)
            }

            ChecklistDestination.BackToStoryExerciseChecklistScreen -> {
                wrapper.popBackStackWhile(R.id.storyExerciseChecklistFragment)
            }
        }
    }
}
