/*
 * Turns a rewrite-scenario action into the screen data for that step by sending the stored
 * practice to the one helper method that matches the action. The caller calls setPractice, then
 * asks for steps one at a time, and each request reads whatever practice is stored at that moment.
 * The class does no branching logic of its own. Which variant or next screen to show is decided by
 * whoever passes the action in. Because the when below is a returned expression with no else,
 * adding a new action without a branch here stops the code from compiling.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import com.fensanix.kegel.model.sexology.PracticeStorageData

class RewriteScenarioManagerImpl(
    private val rewriteScenarioHelper: RewriteScenarioHelper,
) : RewriteScenarioManager {

    /**
     * Stays null until setPractice runs. Every helper call receives the current value, so a
     * request made before setPractice passes null on.
     */
    private var practiceStorageData: PracticeStorageData? = null

    /**
     * Replaces the stored practice. Passing null clears it for all later requests, and no earlier
     * result is affected.
     */
    override fun setPractice(practiceStorageData: PracticeStorageData?) {
        this.practiceStorageData = practiceStorageData
    }

    /**
     * Reads the field only at call time, so calling setPractice between two requests changes what
     * the second one gets. Each action maps to exactly one helper method, and the practice is
     * passed through unchanged.
     */
    override fun getStepDataByAction(action: RewriteScenarioActions): RewriteScenarioPracticeStepData {
        return when (action) {
            RewriteScenarioActions.STEP_1_PART_1_SCREEN_1 ->
                rewriteScenarioHelper.getStep1Part1Screen1(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_1_SCREEN_2 ->
                rewriteScenarioHelper.getStep1Part1Screen2(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_1_SCREEN_3 ->
                rewriteScenarioHelper.getStep1Part1Screen3(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_2_SCREEN_1 ->
                rewriteScenarioHelper.getStep1Part2Screen1(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_2_SCREEN_2 ->
                rewriteScenarioHelper.getStep1Part2Screen2(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_2_SCREEN_3 ->
                rewriteScenarioHelper.getStep1Part2Screen3(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_3_SCREEN_1 ->
                rewriteScenarioHelper.getStep1Part3Screen1(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_3_SCREEN_2 ->
                rewriteScenarioHelper.getStep1Part3Screen2(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_3_SCREEN_3 ->
                rewriteScenarioHelper.getStep1Part3Screen3(practiceStorageData)

            // The recall and yes/no question screens between parts 3 and 4 are routed like any
            // other step. Any branching on the answer happens outside this method.
            RewriteScenarioActions.STEP_1_RECALL_ONE_MORE ->
                rewriteScenarioHelper.getStep1RecallOneMoreScreen(practiceStorageData)

            RewriteScenarioActions.STEP_1_DO_YOU_HAVE_AT_LEAST_2_SITUATION ->
                rewriteScenarioHelper.getStep1DoYouHaveAtLeast2SituationsScreen(practiceStorageData)

            RewriteScenarioActions.STEP_1_DO_YOU_HAVE_THE_SAME_TRIGGER ->
                rewriteScenarioHelper.getStep1DoYouHaveTheSameTriggerScreen(practiceStorageData)

            // The three part-4 variants each have their own helper method. The caller picks the
            // variant by sending the matching action.
            RewriteScenarioActions.STEP_1_PART_4_VARIANT_1 ->
                rewriteScenarioHelper.getStep1Part4Variant1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_4_VARIANT_2 ->
                rewriteScenarioHelper.getStep1Part4Variant2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_1_PART_4_VARIANT_3 ->
                rewriteScenarioHelper.getStep1Part4Variant3Screen(practiceStorageData)

            // Step 2 part 1 repeats the same three-variant pattern as step 1 part 4.
            RewriteScenarioActions.STEP_2_PART_1_VARIANT_1 ->
                rewriteScenarioHelper.getStep2Part1Variant1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_2_PART_1_VARIANT_2 ->
                rewriteScenarioHelper.getStep2Part1Variant2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_2_PART_1_VARIANT_3 ->
                rewriteScenarioHelper.getStep2Part1Variant3Screen(practiceStorageData)

            RewriteScenarioActions.STEP_2_PART_2 ->
                rewriteScenarioHelper.getStep2Part2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_2_PART_3 ->
                rewriteScenarioHelper.getStep2Part3Screen(practiceStorageData)

            RewriteScenarioActions.STEP_3_PART_1 ->
                rewriteScenarioHelper.getStep3Part1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_3_PART_2 ->
                rewriteScenarioHelper.getStep3Part2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_4_PART_1 ->
                rewriteScenarioHelper.getStep4Part1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_4_PART_2 ->
                rewriteScenarioHelper.getStep4Part2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_5_PART_1 ->
                rewriteScenarioHelper.getStep5Part1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_5_PART_2 ->
                rewriteScenarioHelper.getStep5Part2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_6_PART_1 ->
                rewriteScenarioHelper.getStep6Part1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_6_PART_2 ->
                rewriteScenarioHelper.getStep6Part2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_7_PART_1 ->
                rewriteScenarioHelper.getStep7Part1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_7_PART_2 ->
                rewriteScenarioHelper.getStep7Part2Screen(practiceStorageData)

            RewriteScenarioActions.STEP_8_PART_1 ->
                rewriteScenarioHelper.getStep8Part1Screen(practiceStorageData)

            RewriteScenarioActions.STEP_8_PART_2 ->
                rewriteScenarioHelper.getStep8Part2Screen(practiceStorageData)

            // Step 9 has a single screen with no parts or variants.
            RewriteScenarioActions.STEP_9 ->
                rewriteScenarioHelper.getStep9Screen(practiceStorageData)
        }
    }
}
