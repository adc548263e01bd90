/*
 * Builds the content of every screen in the rewrite-scenario practice as
 * RewriteScenarioPracticeStepData values, with one factory method per screen, grouped by step
 * numbers 1 through 9. Each method sets the title, body and button as string-resource references,
 * sets the layout through a PracticeStepType entry, and copies the completion flag and practice id
 * from the storage data passed in. The class keeps no state, so its methods can be called in any
 * order and any number of times, and each call returns a new object. The caller decides which
 * screen follows which by choosing the method to call. The last screen, getStep9Screen, is the
 * only one that uses the recommendation title and the i_got_it_en button.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType

/**
 * Has no constructor parameters and no fields, so one shared instance gives the same results as
 * many. NativeText.Resource stores only the resource id, so no Context is needed here and the text
 * is resolved wherever the value is shown.
 */
class RewriteScenarioHelper {

    /**
     * First screen of step 1. isFinished and practiceId are read with safe calls, so a null
     * argument produces a screen whose two fields are null instead of throwing. stepNumber is
     * fixed at 1 for every step-1 screen, whichever part it belongs to.
     */
    fun getStep1Part1Screen1(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * Matches getStep1Part1Screen1 in every field except the body resource, body_2. All step-1
     * screens share one title resource, so the header stays the same while only the body changes.
     */
    fun getStep1Part1Screen2(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * Third regular-text screen of part 1. adapterType holds the practiceType value of the
     * PracticeStepType entry, not the enum itself, so a consumer compares that value to pick the
     * layout.
     */
    fun getStep1Part1Screen3(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_3),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * First screen that uses the TEXT_BOLD layout. Only adapterType and the body resource, body_4,
     * set it apart from the regular part-1 screens.
     */
    fun getStep1Part2Screen1(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_4),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_BOLD.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * Second screen of part 2, back on the regular layout with body_5. Its title, button and
     * stepNumber are the same as every other step-1 screen.
     */
    fun getStep1Part2Screen2(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_5),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * The result has no field for the part, so parts 1 to 3 of step 1 can be told apart only by
     * which method built the value; stepNumber is 1 for all of them.
     */
    fun getStep1Part2Screen3(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_3),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * Opens part 3 with the TEXT_BOLD layout, as getStep1Part2Screen1 does for part 2, and shows
     * body_7.
     */
    fun getStep1Part3Screen1(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_7),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_BOLD.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * Second screen of part 3, using the regular layout with body_8.
     */
    fun getStep1Part3Screen2(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_8),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * isFinished is copied when the method is called, so a screen built before the stored practice
     * changes keeps the old flag until it is built again.
     */
    fun getStep1Part3Screen3(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_body_3),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * First CHOOSE screen. It keeps the continue buttonText and also sets positiveButtonText and
     * negativeButtonText, which the regular and bold screens leave unset. Its labels are yes_i_can
     * and no_i_can_not, unlike the other two CHOOSE screens.
     */
    fun getStep1RecallOneMoreScreen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_can_you_recall_another_situation),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.CHOOSE.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1,
        positiveButtonText = NativeText.Resource(R.string.yes_i_can),
        negativeButtonText = NativeText.Resource(R.string.no_i_can_not),
    )

    /**
     * CHOOSE screen with the same two answer labels as getStep1DoYouHaveTheSameTriggerScreen, so
     * editing pf_popup_yes_button_en or no_the_triggers_are_different changes both screens.
     */
    fun getStep1DoYouHaveAtLeast2SituationsScreen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_do_you_have_at_least_2_situations),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.CHOOSE.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1,
        positiveButtonText = NativeText.Resource(R.string.pf_popup_yes_button_en),
        negativeButtonText = NativeText.Resource(R.string.no_the_triggers_are_different),
    )

    /**
     * Differs from getStep1DoYouHaveAtLeast2SituationsScreen only in its question resource.
     * Layout, labels and stepNumber are the same.
     */
    fun getStep1DoYouHaveTheSameTriggerScreen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_do_you_have_the_same_trigger),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.CHOOSE.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1,
        positiveButtonText = NativeText.Resource(R.string.pf_popup_yes_button_en),
        negativeButtonText = NativeText.Resource(R.string.no_the_triggers_are_different),
    )

    /**
     * First of three step-1 variant screens. It uses the bold layout, and its content resource is
     * this_trigger_is_called.
     */
    fun getStep1Part4Variant1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_this_trigger_is_called),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_BOLD.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * The only one of the three variants that uses the regular layout. Its other fields match the
     * variant 1 and variant 3 screens.
     */
    fun getStep1Part4Variant2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_it_is_normal_have),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    /**
     * Third variant, in the bold layout like variant 1, with the lets_focus_on_the_situation body.
     * stepNumber is still 1, so it counts toward step 1 even though it comes after the choice
     * screens.
     */
    fun getStep1Part4Variant3Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_1_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_1_lets_focus_on_the_situation),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_BOLD.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 1
    )

    // STEP 2

    fun getStep2Part1Variant1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_2_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_2_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 2
    )

    /**
     * Step-2 screens use the step_2_title resource and stepNumber 2. The three part-1 variants
     * differ only in their body resource, body_1 to body_3, and all use the regular layout.
     */
    fun getStep2Part1Variant2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_2_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_2_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 2
    )

    /**
     * Third part-1 variant of step 2, with body_3. No field records which variant was built.
     */
    fun getStep2Part1Variant3Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_2_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_2_body_3),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 2
    )

    /**
     * Part 2 of step 2 has a single screen, with body_4 and the regular layout.
     */
    fun getStep2Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_2_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_2_body_4),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 2
    )

    /**
     * Last step-2 screen, with body_5. stepNumber stays 2, so every step-2 screen reports the same
     * step.
     */
    fun getStep2Part3Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_2_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_2_body_5),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 2
    )


    // STEP 3

    fun getStep3Part1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_3_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_3_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 3
    )

    /**
     * Step 3 has two screens, both using step_3_title, stepNumber 3 and the regular layout. This
     * one shows body_2.
     */
    fun getStep3Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_3_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_3_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 3
    )

    // STEP 4

    fun getStep4Part1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_4_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_4_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 4
    )

    /**
     * Its body resource, rewrite_scenario_step_4_body_2, is also the body of getStep6Part2Screen
     * and getStep8Part2Screen, so editing that string changes all three screens.
     */
    fun getStep4Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_4_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_4_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 4
    )

    // STEP 5

    fun getStep5Part1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_5_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_5_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 5
    )

    /**
     * Second of the two step-5 screens. Its title resource is step_5_title and stepNumber is 5.
     */
    fun getStep5Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_5_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_5_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 5
    )

    // STEP 6

    fun getStep6Part1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_6_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_6_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 6
    )

    /**
     * Uses the step-6 title and stepNumber 6, while its body resource is the one shared with
     * getStep4Part2Screen.
     */
    fun getStep6Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_6_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_4_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 6
    )


    // STEP 7

    fun getStep7Part1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_7_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_7_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 7
    )

    /**
     * Second step-7 screen, with the regular layout, step_7_title, body_2 and stepNumber 7.
     */
    fun getStep7Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_7_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_7_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 7
    )

    // STEP 8

    fun getStep8Part1Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_8_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_8_body_1),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 8
    )

    /**
     * Uses the step-8 title and stepNumber 8. Its body resource is the same one
     * getStep4Part2Screen and getStep6Part2Screen show.
     */
    fun getStep8Part2Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.rewrite_scenario_step_8_title),
        content = NativeText.Resource(R.string.rewrite_scenario_step_4_body_2),
        buttonText = NativeText.Resource(R.string.continue__en),
        adapterType = PracticeStepType.TEXT_REGULAR.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 8
    )

    // STEP 9
    fun getStep9Screen(practiceStorageData: PracticeStorageData?) = RewriteScenarioPracticeStepData(
        title = NativeText.Resource(R.string.recommendation),
        content = NativeText.Resource(R.string.rewrite_scenario_step_9_body),
        buttonText = NativeText.Resource(R.string.i_got_it_en),
        adapterType = PracticeStepType.TEXT_BOLD.practiceType,
        isFinished = practiceStorageData?.isFinished,
        practiceId = practiceStorageData?.practiceId,
        stepNumber = 9
    )
}
