/*
 * Turns each step of the forbidden-fruit practice into the data for its screen by delegating to
 * the injected helper. The stored practice data lives in one mutable field set by setPractice and
 * is passed unchanged to every helper call. It should therefore be set before the first
 * getInitPart or getNextPart; until then the helper receives null. getNextPart maps each action to
 * one helper method, and the five timer steps share a single method that differs only in its title
 * and body text resources.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.model.sexology.PracticeStorageData

class PracticeForbiddenFruitManagerImpl(
    private val forbiddenFruitHelper: PracticeForbiddenFruitHelper
) : PracticeForbiddenFruitManager {

    /**
     * This is null until setPractice is called, and a later call replaces it, so every screen
     * built afterwards uses the new value.
     */
    private var practiceStorageData: PracticeStorageData? = null

    /**
     * Accepts null, which clears any earlier data.
     */
    override fun setPractice(practiceStorageData: PracticeStorageData?) {
        this.practiceStorageData = practiceStorageData
    }

    /**
     * Entry screen; the helper receives the stored data, or null if setPractice was never called.
     */
    override fun getInitPart(): PracticeForbiddenFruitHelper.ForbiddenFruitPracticeStepData {
        return forbiddenFruitHelper.getInitScreen(practiceStorageData)
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * ForbiddenFruitAction. Adding an enum constant makes this fail to compile until that constant
     * gets a branch.
     */
    override fun getNextPart(nextAction: ForbiddenFruitAction): PracticeForbiddenFruitHelper.ForbiddenFruitPracticeStepData {
        return when (nextAction) {
            ForbiddenFruitAction.STEP_1_INSTRUCTION -> {
                forbiddenFruitHelper.getStage1Screen(practiceStorageData)
            }
            // Each stage follows the same three steps: an instruction screen, then a timer screen
            // with that stage's title and body resources, then a screen announcing the next stage.
            ForbiddenFruitAction.STEP_1_TIMER -> {
                forbiddenFruitHelper.getStageTimerScreen(
                    practiceStorageData,
                    NativeText.Resource(R.string.practice_fruit_stage_1_title),
                    NativeText.Resource(R.string.practice_fruit_timer_body_stage_1)
                )
            }
            // The next stage number is passed as a string; for example, finishing stage 1 here
            // yields the move screen for "2".
            ForbiddenFruitAction.STEP_1_MOVE_TO_STAGE_2 -> {
                forbiddenFruitHelper.getMoveToStageScreen(practiceStorageData, "2")
            }
            ForbiddenFruitAction.STEP_2_INSTRUCTION -> {
                forbiddenFruitHelper.getStage2Screen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_2_TIMER -> {
                forbiddenFruitHelper.getStageTimerScreen(
                    practiceStorageData,
                    NativeText.Resource(R.string.practice_fruit_stage_2_title),
                    NativeText.Resource(R.string.practice_fruit_timer_body_stage_2)
                )
            }
            ForbiddenFruitAction.STEP_2_MOVE_TO_STAGE_3 -> {
                forbiddenFruitHelper.getMoveToStageScreen(practiceStorageData, "3")
            }
            ForbiddenFruitAction.STEP_3_INSTRUCTION -> {
                forbiddenFruitHelper.getStage3Screen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_3_TIMER -> {
                forbiddenFruitHelper.getStageTimerScreen(
                    practiceStorageData,
                    NativeText.Resource(R.string.practice_fruit_stage_3_title),
                    NativeText.Resource(R.string.practice_fruit_timer_body_stage_3)
                )
            }
            ForbiddenFruitAction.STEP_3_MOVE_TO_STAGE_4 -> {
                forbiddenFruitHelper.getMoveToStageScreen(practiceStorageData, "4")
            }
            ForbiddenFruitAction.STEP_4_INSTRUCTION -> {
                forbiddenFruitHelper.getStage4Screen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_4_TIMER -> {
                forbiddenFruitHelper.getStageTimerScreen(
                    practiceStorageData,
                    NativeText.Resource(R.string.practice_fruit_stage_4_title),
                    NativeText.Resource(R.string.practice_fruit_timer_body_stage_4)
                )
            }
            // This is the last move step: "5" equals FRUIT_MAX_STAGE_NUMBER, and stage 5 has no
            // move step after its timer.
            ForbiddenFruitAction.STEP_4_MOVE_TO_STAGE_5 -> {
                forbiddenFruitHelper.getMoveToStageScreen(practiceStorageData, "5")
            }
            ForbiddenFruitAction.STEP_5_INSTRUCTION -> {
                forbiddenFruitHelper.getStage5Screen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_5_TIMER -> {
                forbiddenFruitHelper.getStageTimerScreen(
                    practiceStorageData,
                    NativeText.Resource(R.string.practice_fruit_stage_5_title),
                    NativeText.Resource(R.string.practice_fruit_timer_body_stage_5)
                )
            }
            // The remaining actions are not tied to one stage, and each maps to its own helper
            // method that receives only the stored data.
            ForbiddenFruitAction.STEP_CHECKPOINT -> {
                forbiddenFruitHelper.getCheckpointTimesUpScreen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_TIMES_UP_FAILED_CHECKPOINT -> {
                forbiddenFruitHelper.getCheckpointTimesFailedScreen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_FAILED_CHECKPOINT -> {
                forbiddenFruitHelper.getCheckpointFailedScreen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_REPEAT_STAGE -> {
                forbiddenFruitHelper.getRepeatStageScreen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_FAILED_RECOMMENDATION -> {
                forbiddenFruitHelper.getFailedRecommendationScreen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_PRACTICE_OVER -> {
                forbiddenFruitHelper.getOverScreen(practiceStorageData)
            }
            ForbiddenFruitAction.STEP_SUCCESS_RECOMMENDATION -> {
                forbiddenFruitHelper.getSuccessRecommendationScreen(practiceStorageData)
            }
            // This is the only branch that passes NativeText.Empty as its second argument rather
            // than a string resource.
            ForbiddenFruitAction.STEP_TIMER_NOT_YET -> {
                forbiddenFruitHelper.getTimerNotYetScreen(practiceStorageData, NativeText.Empty)
            }
        }
    }
}
