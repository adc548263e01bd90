/*
 * Defines the closed set of checklist navigation targets, where each data class carries the
 * arguments its target needs and argument-free targets are data objects. Because the class is
 * sealed, a when over it can list every case without an else branch, and data classes compare by
 * their field values.
 */
package com.fensanix.kegel.feature.checklist.common.navigation.model

import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.storychecklist.PFMusclesExplanationState
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

sealed class ChecklistDestination {
    /**
     * Only type and mediaCategory must be given; storyDestination falls back to
     * CHECKLIST_TRAINING.
     */
    data class StoryCheckList(
        val type: ChecklistType,
        val mediaCategory: ChecklistMediaCategory,
        val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_TRAINING
    ): ChecklistDestination()

    data class StoryExerciseCheckList(
        val mediaCategory: ChecklistMediaCategory
    ): ChecklistDestination()

    data class CheckListShortHoldingDialog(
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    data class CheckListReadyDialog(
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    /**
     * The only destination that carries a PFMusclesExplanationState, and it also requires a
     * storyDestination.
     */
    data class CheckListManageDialog(
        val explanationState: PFMusclesExplanationState,
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    /**
     * Has no arguments, so it is one shared instance.
     */
    data object CheckListExerciseTrembling: ChecklistDestination()
    data object CheckListExerciseClarify: ChecklistDestination()

    data class ContactSupport(
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    data class SpecialistSupport(
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    data object ChecklistStoryFreeUser: ChecklistDestination()

    /**
     * Every field has a default, so ExerciseCheckList() means KEGEL_EXERCISES, EXERCISE_CONGRATS
     * and IDLE.
     */
    data class ExerciseCheckList(
        val type: ChecklistType = ChecklistType.KEGEL_EXERCISES,
        val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.EXERCISE_CONGRATS,
        val storyDestination: PFStoryDestination = PFStoryDestination.IDLE
    ): ChecklistDestination()

    /**
     * Shares PF_MUSCLES and FIND_MUSCLES_PART_ONE defaults with the next two, but defaults to
     * CHECKLIST_STORY where they use CHECKLIST_EXERCISE.
     */
    data class CheckListPFStoryShortHolding(
        val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
        val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
        val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_STORY
    ): ChecklistDestination()

    data class CheckListPFStoryTrembling(
        val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
        val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
        val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_EXERCISE
    ): ChecklistDestination()

    data class CheckListPFStoryExerciseClarify(
        val checklistType: ChecklistType = ChecklistType.PF_MUSCLES,
        val mediaCategory: ChecklistMediaCategory = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
        val storyDestination: PFStoryDestination = PFStoryDestination.CHECKLIST_EXERCISE
    ): ChecklistDestination()

    /**
     * storyDestination has no default and must be passed; exerciseType defaults to HOLDING.
     */
    data class ChecklistExercise(
        val exerciseType: ExerciseType = ExerciseType.HOLDING,
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    /**
     * Same fields as ChecklistExercise, but a distinct class, so it never equals one even with the
     * same values.
     */
    data class ChecklistExerciseTremblingExplanation(
        val exerciseType: ExerciseType = ExerciseType.TREMBLING_EXPLANATION,
        val storyDestination: PFStoryDestination
    ): ChecklistDestination()

    data object TrainingCheckList: ChecklistDestination()

    /**
     * These back targets carry no arguments; only their type tells them apart.
     */
    data object BackToTrainingChecklistScreen: ChecklistDestination()
    data object BackToStoryChecklistScreen: ChecklistDestination()
    data object BackToStoryExerciseChecklistScreen: ChecklistDestination()
}
