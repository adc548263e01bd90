/*
 * Turns DelightActions values into step screens by handing every case to PracticeDelightHelper
 * along with the storage data it holds. Callers first pass in the current PracticeStorageData
 * through setPractice. getInitPart and getNextPart read that field at call time, so a later
 * setPractice changes the progress, finish flag and id of every step built after it. Several
 * actions share one helper method, so the same screen can appear at different stages.
 */
package com.fensanix.kegel.screens.course.practice.delight

import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.delight.DelightActions.*

class PracticeDelightManagerImpl(
    private val practiceDelightHelper: PracticeDelightHelper
) : PracticeDelightManager {

    // Starts as null, so steps built before setPractice still succeed but carry the helper's
    // fallbacks: progress through orZero, isFinished false and an empty id.
    private var practiceStorageData: PracticeStorageData? = null

    override fun setPractice(practiceStorageData: PracticeStorageData?) {
        this.practiceStorageData = practiceStorageData
    }

    override fun getNextPart(nextAction: DelightActions): DelightPracticeStepData {
        // Exhaustive when with no else, so a new DelightActions value fails to compile until it
        // gets a branch here.
        return when (nextAction) {
            STEP_1_INSTRUCTION -> {
                practiceDelightHelper.getFirstInstruction(practiceStorageData)
            }

            STEP_1_CHECKPOINT -> {
                practiceDelightHelper.getFirstCheckpoint(practiceStorageData)
            }

            STEP_1_STAY_ON_TRACK -> {
                practiceDelightHelper.getFirstStayOnTrack(practiceStorageData)
            }

            // Repeating stage 1 returns the same content as STEP_1_INSTRUCTION. The stage 2 and
            // stage 3 repeats below pair up the same way with their own instructions.
            STEP_1_INSTRUCTION_REPEAT -> {
                practiceDelightHelper.getFirstInstruction(practiceStorageData)
            }

            STEP_1_KEEP_GOING -> {
                practiceDelightHelper.getFirstKeepGoing(practiceStorageData)
            }

            STEP_1_MOVE_TO_STEP_2 -> {
                practiceDelightHelper.getMoveToStage2(practiceStorageData)
            }

            STEP_1_INSTRUCTION_2 -> {
                practiceDelightHelper.getSecondInstruction(practiceStorageData)
            }

            // The checkpoint and stay-on-track screens of stages 2 and 3 reuse the stage 1
            // builders, so editing getFirstCheckpoint or getFirstStayOnTrack changes all stages at
            // once.
            STEP_2_CHECKPOINT -> {
                practiceDelightHelper.getFirstCheckpoint(practiceStorageData)
            }

            STEP_2_STAY_ON_TRACK -> {
                practiceDelightHelper.getFirstStayOnTrack(practiceStorageData)
            }

            STEP_2_INSTRUCTION_REPEAT -> {
                practiceDelightHelper.getSecondInstruction(practiceStorageData)
            }

            STEP_2_KEEP_GOING -> {
                practiceDelightHelper.getKeepGoing2(practiceStorageData)
            }

            STEP_2_CHECKPOINT_2 -> {
                practiceDelightHelper.getFirstCheckpoint2(practiceStorageData)
            }

            STEP_2_MOVE_TO_STEP_3 -> {
                practiceDelightHelper.getMoveToStage3(practiceStorageData)
            }

            STEP_2_INSTRUCTION_3 -> {
                practiceDelightHelper.getThirdInstruction(practiceStorageData)
            }

            STEP_2_DONT_RUSH -> {
                practiceDelightHelper.getDontRush(practiceStorageData)
            }

            STEP_3_CHECKPOINT -> {
                practiceDelightHelper.getFirstCheckpoint(practiceStorageData)
            }

            STEP_3_STAY_ON_TRACK -> {
                practiceDelightHelper.getFirstStayOnTrack(practiceStorageData)
            }

            STEP_3_INSTRUCTION_REPEAT -> {
                practiceDelightHelper.getThirdInstruction(practiceStorageData)
            }

            STEP_3_CHECKPOINT_2 -> {
                practiceDelightHelper.getFirstCheckpoint2(practiceStorageData)
            }

            STEP_3_KEEP_GOING -> {
                practiceDelightHelper.getKeepGoing3(practiceStorageData)
            }

            STEP_3_RECOMMENDATION -> {
                practiceDelightHelper.getRecommendation(practiceStorageData)
            }

            STEP_3_STAY_ON_TRACK_2 -> {
                practiceDelightHelper.getFirstStayOnTrack2(practiceStorageData)
            }

            STEP_3_STAY_ON_TRACK_3 -> {
                practiceDelightHelper.getFirstStayOnTrack3(practiceStorageData)
            }
        }
    }

    // Gives the same result as getNextPart(STEP_1_INSTRUCTION) with the current storage data.
    override fun getInitPart(): DelightPracticeStepData {
        return practiceDelightHelper.getFirstInstruction(practiceStorageData)
    }

    // Returns 1 for every action and never reads the argument.
    override fun getMaxPracticeStepAmount(delightActions: DelightActions): Int {
        return 1
    }
}
