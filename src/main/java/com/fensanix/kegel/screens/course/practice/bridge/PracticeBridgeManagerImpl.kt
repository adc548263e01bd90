/*
 * Turns the bridge practice flow into screens: each BridgeActions value picks the
 * PracticeBridgeHelper method that builds its BridgePracticeStepData. The practice data is kept in
 * one field and handed unchanged to every helper call, so setPractice must run before getInitPart
 * or getNextPart, or those calls receive null. Stages 1 to 4 each cycle through checkpoint,
 * stay-on-track, repeat, keep-going and a move to the next stage. Stage 5 ends with a
 * recommendation screen instead.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.bridge.BridgeActions.*

class PracticeBridgeManagerImpl(
    private val practiceBridgeHelper: PracticeBridgeHelper
) : PracticeBridgeManager {
    // Starts as null, and a null passed to setPractice clears it again; every branch below reads
    // it at call time, so a later setPractice changes all screens built afterwards.
    private var practiceStorageData: PracticeStorageData? = null

    // Stores the reference as given, with no null check; the helper methods receive whatever was
    // stored.
    override fun setPractice(practiceStorageData: PracticeStorageData?) {
        this.practiceStorageData = practiceStorageData
    }

    // The when is used as an expression with no else branch, so the compiler requires every
    // BridgeActions case to be listed, and a new action will not compile until it gets a branch
    // here. Only the instruction cases pass extra data, namely stageNumber and body from the
    // action itself; every other screen is built from the stored practice data alone.
    override fun getNextPart(nextAction: BridgeActions): BridgePracticeStepData {
        return when (nextAction) {
            is STEP_CHOOSE_PROBLEM -> practiceBridgeHelper.getChooseProblemScreen(practiceStorageData)
            is STEP_NO_PROBLEM -> practiceBridgeHelper.getNoProblemRecommendationScreen(practiceStorageData)
            is STEP_1_INSTRUCTION -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            is STEP_1_CHECKPOINT -> practiceBridgeHelper.getCheckpointScreen(practiceStorageData)
            is STEP_1_STAY_ON_TRACK -> practiceBridgeHelper.getStayOnTrackScreen(practiceStorageData)
            is STEP_1_INSTRUCTION_REPEAT -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            is STEP_1_KEEP_GOING -> practiceBridgeHelper.getKeepGoingScreen(practiceStorageData)
            is STEP_1_MOVE_TO_STEP_2 -> practiceBridgeHelper.getMoveToStage2(practiceStorageData)
            is STEP_1_INSTRUCTION_2 -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            // From stage 2 onward the checkpoint, stay-on-track and keep-going cases are matched
            // by equality rather than with is. They reuse the same helper methods as stage 1, and
            // no stage number is passed, so the stage cannot change what these helpers return.
            STEP_2_CHECKPOINT -> practiceBridgeHelper.getCheckpointScreen(practiceStorageData)
            STEP_2_STAY_ON_TRACK -> practiceBridgeHelper.getStayOnTrackScreen(practiceStorageData)
            is STEP_2_INSTRUCTION_REPEAT -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_2_KEEP_GOING -> practiceBridgeHelper.getKeepGoingScreen(practiceStorageData)
            // Unlike the shared screens, each move to a new stage has its own helper method:
            // getMoveToStage2 through getMoveToStage5.
            STEP_2_MOVE_TO_STEP_3 -> practiceBridgeHelper.getMoveToStage3(practiceStorageData)
            is STEP_2_INSTRUCTION_3 -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_3_CHECKPOINT -> practiceBridgeHelper.getCheckpointScreen(practiceStorageData)
            STEP_3_STAY_ON_TRACK -> practiceBridgeHelper.getStayOnTrackScreen(practiceStorageData)
            is STEP_3_INSTRUCTION_REPEAT -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_3_KEEP_GOING -> practiceBridgeHelper.getKeepGoingScreen(practiceStorageData)
            STEP_3_MOVE_TO_STEP_4 -> practiceBridgeHelper.getMoveToStage4(practiceStorageData)
            is STEP_3_INSTRUCTION_4 -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_4_CHECKPOINT -> practiceBridgeHelper.getCheckpointScreen(practiceStorageData)
            STEP_4_STAY_ON_TRACK -> practiceBridgeHelper.getStayOnTrackScreen(practiceStorageData)
            is STEP_4_INSTRUCTION_REPEAT -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_4_KEEP_GOING -> practiceBridgeHelper.getKeepGoingScreen(practiceStorageData)
            STEP_4_MOVE_TO_STEP_5 -> practiceBridgeHelper.getMoveToStage5(practiceStorageData)
            is STEP_4_INSTRUCTION_5 -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_5_CHECKPOINT -> practiceBridgeHelper.getCheckpointScreen(practiceStorageData)
            STEP_5_STAY_ON_TRACK -> practiceBridgeHelper.getStayOnTrackScreen(practiceStorageData)
            // Stage 5 is the only stage with a second stay-on-track case, and it uses its own
            // helper instead of getStayOnTrackScreen.
            STEP_5_STAY_ON_TRACK_2 -> practiceBridgeHelper.getStayOnTrackStage5FailScreen(practiceStorageData)
            is STEP_5_INSTRUCTION_REPEAT -> practiceBridgeHelper.getInstructionScreen(
                practiceStorageData,
                nextAction.stageNumber,
                nextAction.body
            )

            STEP_5_KEEP_GOING -> practiceBridgeHelper.getKeepGoingScreen(practiceStorageData)
            // There is no move to a stage 6; after stage 5 the flow ends on this recommendation
            // screen.
            STEP_5_RECOMMENDATION -> practiceBridgeHelper.getFinishRecommendationScreen(
                practiceStorageData
            )
        }
    }

    // Returns the same screen as the STEP_CHOOSE_PROBLEM branch, built from the practice data
    // stored at call time.
    override fun getInitPart(): BridgePracticeStepData {
        return practiceBridgeHelper.getChooseProblemScreen(practiceStorageData)
    }
}
