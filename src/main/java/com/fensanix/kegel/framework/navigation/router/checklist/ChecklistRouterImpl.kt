/*
 * Turns each checklist navigation destination into one move on the injected NavigationWrapper.
 * Most branches navigate forward through a generated Directions action, which is named after the
 * screen it leaves, so a branch fits only the screen currently shown. Branch arguments come from
 * the destination's fields or from fixed enum values. One branch rebuilds the exercise screen by
 * popping and then navigating by id with a hand-built bundle, and the three Back destinations pass
 * a screen id to popBackStackWhile.
 */
package com.fensanix.kegel.framework.navigation.router.checklist

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.checklist.giftbilling.ui.GiftBillingFragmentDirections
import com.fensanix.kegel.feature.checklist.giftschemabilling.ui.GiftSchemaBillingFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.checklistNavOptionsBottom
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.contactsupport.ContactSupportFragmentDirections
import com.fensanix.kegel.screens.develop.DevelopFragmentDirections
import com.fensanix.kegel.screens.storychecklist.ChecklistManageDialogDirections
import com.fensanix.kegel.screens.storychecklist.StoryChecklistFragmentDirections
import com.fensanix.kegel.screens.storychecklistfreeuser.StoryChecklistFreeUserFragmentDirections
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseClarifyDialogDirections
import com.fensanix.kegel.screens.storyexercisechecklist.ShortHoldingDialogDirections
import com.fensanix.kegel.screens.storyexercisechecklist.StoryExerciseChecklistFragmentDirections
import com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist.ExerciseChecklistFragmentDirections
import com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist.TremblingDialogDirections
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.MainChecklistFragmentDirections

/**
 * Keeps no state beyond the wrapper, so every call acts on whatever back stack the wrapper holds
 * when navigate runs.
 */
class ChecklistRouterImpl(private val wrapper: NavigationWrapper) : ChecklistRouter {

    /**
     * Object destinations carry no data and are matched by equality. The `is` branches copy the
     * destination's fields into the action's arguments, and every forward move except the two
     * trial reminders uses the shared navOptions.
     */
    override fun navigate(destination: Destination.Checklist) {
        when (destination) {
            Destination.Checklist.TrainingCheckList -> {
                // Leaves the develop screen for the training checklist and passes no arguments.
                wrapper.navigateSafety(
                    DevelopFragmentDirections.actionDevelopFragmentToTrainingChecklistFragment(),
                    navOptions
                )
            }

            is Destination.Checklist.StoryCheckList -> {
                // The arguments are positional, so type, mediaCategory and storyDestination must
                // stay in the order the generated action declares them.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToStoryChecklistFragment(
                        destination.type,
                        destination.mediaCategory,
                        destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.CheckListReadyDialog -> {
                // Opens the ready dialog from the story checklist and forwards only the story
                // destination.
                wrapper.navigateSafety(
                    StoryChecklistFragmentDirections.actionStoryChecklistFragmentToChecklistReadyDialog(
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.CheckListManageDialog -> {
                // Forwards explanationState together with the story destination, so the manage
                // dialog knows which explanation state to show.
                wrapper.navigateSafety(
                    StoryChecklistFragmentDirections.actionStoryChecklistFragmentToChecklistManageDialog(
                        explanationState = destination.explanationState,
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.ContactSupport ->  {
                // Leaves the manage dialog for contact support, and the story destination travels
                // along.
                wrapper.navigateSafety(
                    ChecklistManageDialogDirections.actionChecklistManageDialogToContactSupportFragment(
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.SpecialistSupport -> {
                // Goes one level deeper, from contact support to the specialist screen, with the
                // same story destination.
                wrapper.navigateSafety(
                    ContactSupportFragmentDirections.actionContactSupportFragmentToSpecialistSupportFragment(
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.StoryExerciseCheckList -> {
                // Only mediaCategory comes from the destination. The type is always
                // KEGEL_EXERCISES and the story destination is always KEGEL_TRAINING, whatever
                // else the destination holds.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToStoryExerciseChecklistFragment(
                        checklistType = ChecklistType.KEGEL_EXERCISES,
                        checklistMediaCategory = destination.mediaCategory,
                        storyDestination = PFStoryDestination.KEGEL_TRAINING
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.CheckListShortHoldingDialog -> {
                // Opens the short-holding dialog over the story exercise checklist.
                wrapper.navigateSafety(
                    StoryExerciseChecklistFragmentDirections.actionStoryExerciseChecklistFragmentToShortHoldingDialog(
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.CheckListPFStoryShortHolding -> {
                // Moves from the short-holding dialog to the story checklist, passing the same
                // three values (type, media category, story destination) as the clarify and
                // trembling branches below.
                wrapper.navigateSafety(
                    ShortHoldingDialogDirections.actionShortHoldingDialogToStoryChecklistFragment(
                        checklistType = destination.checklistType,
                        checklistMediaCategory = destination.mediaCategory,
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.CheckListPFStoryExerciseClarify -> {
                // Same three arguments as the short-holding branch, but this action starts from
                // the exercise-clarify dialog.
                wrapper.navigateSafety(
                    ExerciseClarifyDialogDirections.actionExerciseClarifyDialogToStoryChecklistFragment(
                        checklistType = destination.checklistType,
                        checklistMediaCategory = destination.mediaCategory,
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            // Carries no data and opens the clarify dialog from the exercise checklist with no
            // arguments.
            Destination.Checklist.CheckListExerciseClarify -> {
                wrapper.navigateSafety(
                    ExerciseChecklistFragmentDirections.actionExerciseChecklistFragmentToExerciseClarifyDialog(),
                    navOptions
                )
            }

            is Destination.Checklist.ChecklistExercise -> {
                // Opens the exercise checklist from the short-holding dialog, passing the exercise
                // type and story destination.
                wrapper.navigateSafety(
                    ShortHoldingDialogDirections.actionShortHoldingDialogToExerciseChecklistFragment(
                        exerciseType = destination.exerciseType,
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.ChecklistExerciseTremblingExplanation -> {
                // Removes the current top entry first, so the navigation below replaces it instead
                // of stacking a second screen on top.
                wrapper.popBackStack()

                // Navigates by destination id instead of a generated action, so the bundle keys
                // must equal the argument names the exercise screen reads; nothing generated
                // checks them here.
                wrapper.navigateSafety(
                    resId = R.id.exerciseChecklistFragment,
                    args = bundleOf(
                        "exerciseType" to destination.exerciseType,
                        "storyDestination" to destination.storyDestination
                    ),
                    navOptions = navOptions
                )
            }

            // Opens the trembling dialog from the exercise checklist with no arguments.
            Destination.Checklist.CheckListExerciseTrembling -> {
                wrapper.navigateSafety(
                    ExerciseChecklistFragmentDirections.actionExerciseChecklistFragmentToTremblingDialog(),
                    navOptions
                )
            }

            is Destination.Checklist.CheckListPFStoryTrembling -> {
                // Returns from the trembling dialog to the story checklist with the usual three
                // arguments.
                wrapper.navigateSafety(
                    TremblingDialogDirections.actionTremblingDialogToStoryChecklistFragment(
                        checklistType = destination.checklistType,
                        checklistMediaCategory = destination.mediaCategory,
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.ExerciseCheckList -> {
                // Maps the destination's type field onto the action's checklistType argument.
                wrapper.navigateSafety(
                    ExerciseChecklistFragmentDirections.actionExerciseChecklistFragmentToStoryChecklistFragment(
                        checklistType = destination.type,
                        checklistMediaCategory = destination.mediaCategory,
                        storyDestination = destination.storyDestination
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.GiftBilling -> {
                // Opens gift billing from the training checklist with the gift type as its only
                // argument.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToGiftBillingFragment(
                        destination.giftType
                    ),
                    navOptions
                )
            }

            // Carries no data, and both type and media category are fixed to SALES for the
            // free-user story checklist.
            Destination.Checklist.ChecklistStoryFreeUser -> {
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToStoryChecklistFreeUserFragment(
                        checklistType = ChecklistType.SALES,
                        checklistMediaCategory = ChecklistMediaCategory.SALES
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.ChecklistGiftSchemaBilling -> {
                // Forwards the caller's isNeedSubscriptionResult flag. The free-user path below
                // always sends false.
                wrapper.navigateSafety(
                    MainChecklistFragmentDirections.actionTrainingChecklistFragmentToGiftSchemaBillingFragment(
                        isNeedSubscriptionResult = destination.isNeedSubscriptionResult
                    ),
                    navOptions
                )
            }

            // Reaches the same gift-schema billing screen as the branch above, but from the
            // free-user story checklist, with the flag fixed to false.
            Destination.Checklist.StoryGiftSchemaBilling -> {
                wrapper.navigateSafety(
                    StoryChecklistFreeUserFragmentDirections.actionStoryChecklistFreeUserFragmentToGiftSchemaBillingFragment(
                        isNeedSubscriptionResult = false
                    ),
                    navOptions
                )
            }

            is Destination.Checklist.ChecklistGiftTrialReminder -> {
                // Trial reminders use the bottom checklist nav options; every other forward move
                // uses navOptions.
                wrapper.navigateSafety(
                    GiftBillingFragmentDirections.actionGiftBillingFragmentToTrialReminderFragment(
                        giftBillingMediaType = destination.giftType,
                        isNeedSubscriptionResult = false
                    ),
                    checklistNavOptionsBottom
                )
            }

            is Destination.Checklist.ChecklistGiftSchemaTrialReminder -> {
                // Unlike the gift billing reminder, which always sends false, this forwards the
                // destination's isNeedSubscriptionResult flag.
                wrapper.navigateSafety(
                    GiftSchemaBillingFragmentDirections.actionGiftSchemaBillingFragmentToTrialReminderFragment(
                        giftBillingMediaType = destination.giftType,
                        isNeedSubscriptionResult = destination.isNeedSubscriptionResult
                    ),
                    checklistNavOptionsBottom
                )
            }

            // Passes the training checklist's id to popBackStackWhile and sends no arguments back.
            Destination.Checklist.BackToTrainingChecklistScreen -> {
                wrapper.popBackStackWhile(R.id.trainingChecklistFragment)
            }

            // Same as the branch above, but for the story checklist's id.
            Destination.Checklist.BackToStoryChecklistScreen -> {
                wrapper.popBackStackWhile(R.id.storyChecklistFragment)
            }

            // Same again, for the story exercise checklist's id.
            Destination.Checklist.BackToStoryExerciseChecklistScreen -> {
                wrapper.popBackStackWhile(R.id.storyExerciseChecklistFragment)
            }
        }
    }
}
