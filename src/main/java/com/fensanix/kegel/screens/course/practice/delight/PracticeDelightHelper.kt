/*
 * Builds the fixed screen descriptions for the three-stage delight practice. Each public method
 * returns a new DelightPracticeStepData made of string resources for the title, body and buttons,
 * a PracticeStepType value that picks the layout, and three fields copied from the caller's
 * PracticeStorageData. PracticeDelightManagerImpl maps each DelightActions value to one of these
 * methods, so several actions can land on the same builder. The class keeps no state, so the
 * methods can be called in any order, and the same input gives the same result. A null storage
 * argument still yields a full step: progress goes through orZero, isFinished becomes false and
 * the practice id falls back to an empty string.
 */
package com.fensanix.kegel.screens.course.practice.delight

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType

/**
 * Takes no constructor arguments and has no fields. PracticeDelightManagerImpl holds the current
 * storage data and passes it into every call here.
 */
class PracticeDelightHelper {

    /**
     * Step 1 - Instruction
     */
    fun getFirstInstruction(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Builds the stage 1 instruction screen. The manager returns it for STEP_1_INSTRUCTION and
        // STEP_1_INSTRUCTION_REPEAT, and getInitPart returns it too, so a change here alters the
        // first screen and the repeat screen together. Comparing with true turns a null storage
        // object into false instead of null.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.instructions_stage_1_3_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.instructions_stage_1_3),
            type = PracticeStepType.GREEN.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: ""
        )
    }

    /**
     * Step 2 - Instruction
     */
    fun getSecondInstruction(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Differs from the stage 1 instruction only in its title and body resources. The manager
        // returns it for STEP_1_INSTRUCTION_2 and for STEP_2_INSTRUCTION_REPEAT.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.instructions_stage_2_3_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.instructions_stage_2_3),
            type = PracticeStepType.GREEN.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: ""
        )
    }

    /**
     * Step 3 - Instruction
     */
    fun getThirdInstruction(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Has the same shape as the other two instructions but uses the stage 3 texts, and is
        // reached through STEP_2_INSTRUCTION_3 and STEP_3_INSTRUCTION_REPEAT. All three
        // instruction screens share the GREEN layout, the start button and the same info line.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.instructions_stage_3_3_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.instructions_stage_3_3),
            type = PracticeStepType.GREEN.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: ""
        )
    }

    /**
     * Checkpoint 1
     */
    fun getFirstCheckpoint(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Builds the yes/no question screen that all three stages share, because the manager maps
        // STEP_1_CHECKPOINT, STEP_2_CHECKPOINT and STEP_3_CHECKPOINT here. Wording for one stage
        // only would need its own method. It sets no buttonTitle and offers the choice through
        // positiveBtnTitle and negativeBtnTitle under the CHOOSE layout.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            body = NativeText.Resource(R.string.have_you_completed_the_Pleasur_technique_today),
            type = PracticeStepType.CHOOSE.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.haveYouCompleteChallengeYesButtonTitle_en),
            negativeBtnTitle = NativeText.Resource(R.string.no_I_havent_en),
        )
    }

    /**
     * Checkpoint 2
     */
    fun getFirstCheckpoint2(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Builds the second yes/no question, used for STEP_2_CHECKPOINT_2 and STEP_3_CHECKPOINT_2.
        // Unlike getFirstCheckpoint it passes no info text, so that field takes the default that
        // DelightPracticeStepData declares.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            body = NativeText.Resource(R.string.did_you_have_steady_erection),
            type = PracticeStepType.CHOOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.yes_i_did_en),
            negativeBtnTitle = NativeText.Resource(R.string.no_i_didnt),
        )
    }

    /**
     * Stay on track
     */
    fun getFirstStayOnTrack(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Builds a centred single-button text screen under TEXT_BOLD. The stay-on-track action of
        // every stage uses it: STEP_1_STAY_ON_TRACK, STEP_2_STAY_ON_TRACK and
        // STEP_3_STAY_ON_TRACK. The alignment is passed as the plain string "center", not as a
        // typed value.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.stay_on_track),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.recommended_to_practice_every_day_without),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }

    /**
     * Step 3 - Stay on track 2
     */
    fun getFirstStayOnTrack2(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is reached only through STEP_3_STAY_ON_TRACK_2. It keeps the stay-on-track title but
        // swaps in the continue button and its own body text.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.stay_on_track),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.it_seems_that_you_are_not_ready_for_stage_3_yet),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }

    /**
     * Step 3 - Stay on track 3
     */
    fun getFirstStayOnTrack3(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is reached only through STEP_3_STAY_ON_TRACK_3 and matches getFirstStayOnTrack2 except
        // for the body resource.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.stay_on_track),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.your_body_just_needs_some_more_time_to_make_sustainable),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }

    /**
     * Step 1 - Keep going
     */
    fun getFirstKeepGoing(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Builds the TEXT_BOLD_CHOSE screen for STEP_1_KEEP_GOING. It fills buttonTitle and
        // positiveBtnTitle with the same continue-practice resource and offers repeating the
        // instructions as the negative choice. Unlike the TEXT_BOLD screens, it sets no alignment.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.keep_going_en),
            buttonTitle = NativeText.Resource(R.string.continue_practice),
            body = NativeText.Resource(R.string.more_times_to_complete_Stage_1_and),
            type = PracticeStepType.TEXT_BOLD_CHOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.continue_practice),
            negativeBtnTitle = NativeText.Resource(R.string.repeat_instructions),
        )
    }

    /**
     * Step 1 - Move to stage 2
     */
    fun getMoveToStage2(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Builds the centred TEXT_BOLD screen returned for STEP_1_MOVE_TO_STEP_2. Apart from its
        // texts it is built the same way as getMoveToStage3.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.move_to_stage_2),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.you_have_successfully_completed_Stage_1),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }

    /**
     * Step 2 - Move to stage 3
     */
    fun getMoveToStage3(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is returned for STEP_2_MOVE_TO_STEP_3. It shares its layout, button and alignment with
        // getMoveToStage2 and carries the stage 2 completion text.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.move_to_stage_3),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.you_have_successfully_completed_Stage_2),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }

    /**
     * Step 2 - Keep going
     */
    fun getKeepGoing2(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is the stage 2 counterpart of getFirstKeepGoing, returned for STEP_2_KEEP_GOING. Only
        // the body resource differs.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.keep_going_en),
            buttonTitle = NativeText.Resource(R.string.continue_practice),
            body = NativeText.Resource(R.string.more_times_to_complete_Stage_2_and_move),
            type = PracticeStepType.TEXT_BOLD_CHOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.continue_practice),
            negativeBtnTitle = NativeText.Resource(R.string.repeat_instructions),
        )
    }

    /**
     * Step 3 - Keep going
     */
    fun getKeepGoing3(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is the stage 3 counterpart, returned for STEP_3_KEEP_GOING. It offers the same two
        // choices with the stage 3 body text.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.keep_going_en),
            buttonTitle = NativeText.Resource(R.string.continue_practice),
            body = NativeText.Resource(R.string.more_times_to_complete_Stage_3),
            type = PracticeStepType.TEXT_BOLD_CHOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.continue_practice),
            negativeBtnTitle = NativeText.Resource(R.string.repeat_instructions),
        )
    }

    /**
     * Step 3 - Recommendation
     */
    fun getRecommendation(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is returned for STEP_3_RECOMMENDATION. It uses the centred TEXT_BOLD layout with the
        // same single-button title as getFirstStayOnTrack.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.you_can_repeat_this_technique),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }

    /**
     * Step 2 - Don't rush
     */
    fun getDontRush(practiceStorageData: PracticeStorageData?): DelightPracticeStepData {
        // Is returned for STEP_2_DONT_RUSH and uses the centred TEXT_BOLD layout with the continue
        // button.
        return DelightPracticeStepData(
            title = NativeText.Resource(R.string.dont_rush_en),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.your_body_just_needs_some_more_time),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId ?: "",
            alignment = "center",
        )
    }
}
