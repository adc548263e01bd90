/*
 * Builds the display data for each screen of the bridge-technique practice, with one factory
 * method per screen, each returning a BridgePracticeStepData. Text is either a plain string
 * resource or a resource formatted with string arguments. Each screen is tagged with a
 * PracticeStepType value. Each method copies the progress, the finished flag and the practice id
 * from the optional stored practice, so a null store still yields a complete screen. The class
 * holds no state, so its methods can be called in any order.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.NativeText.Resource
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepType

class PracticeBridgeHelper {

    /**
     * Problem-choice screen with only a title and the CHOOSE_PROBLEM type. As in each builder
     * here, missing stored values fall back in three ways: progress goes through orZero,
     * isFinished becomes false because only an explicit true passes the == true check, and
     * practiceId becomes an empty string through orEmpty.
     */
    fun getChooseProblemScreen(practiceStorageData: PracticeStorageData?) = BridgePracticeStepData(
        title = Resource(R.string.choose_a_problem),
        type = PracticeStepType.CHOOSE_PROBLEM.practiceType,
        practiceProgress = practiceStorageData?.practiceProgress.orZero(),
        isFinished = practiceStorageData?.isFinished == true,
        practiceId = practiceStorageData?.practiceId.orEmpty(),
    )

    /**
     * Recommendation screen for the no-problem case, with a title, a body and one acknowledge
     * button, typed TEXT_BOLD and without positive or negative button titles.
     */
    fun getNoProblemRecommendationScreen(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = Resource(R.string.recommendation),
            buttonTitle = Resource(R.string.i_got_it_en),
            body = Resource(R.string.in_that_case_you_dont_need),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * Stage instruction screen. stageNumber is inserted as text into the technique title, so
     * passing "3" fills the argument of the_bridge_technique_arg. The body is whatever NativeText
     * the caller passes in. The screen also gets a start button and an info line, and is typed
     * GREEN.
     */
    fun getInstructionScreen(
        practiceStorageData: PracticeStorageData?,
        stageNumber: String,
        body: NativeText
    ) = BridgePracticeStepData(
        title = NativeText.Arguments(
            R.string.the_bridge_technique_arg,
            listOf(TextArg.Str(stageNumber))
        ),
        buttonTitle = Resource(R.string.start_en),
        body = body,
        type = PracticeStepType.GREEN.practiceType,
        info = Resource(R.string.info_start_the_practice_now),
        practiceProgress = practiceStorageData?.practiceProgress.orZero(),
        isFinished = practiceStorageData?.isFinished == true,
        practiceId = practiceStorageData?.practiceId.orEmpty(),
    )

    /**
     * Checkpoint question typed CHOOSE. Instead of a single buttonTitle it sets a positive and a
     * negative button title, giving a yes/no branch.
     */
    fun getCheckpointScreen(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = Resource(R.string.checkpoint),
            body = Resource(R.string.did_you_manage_to_perform_the_bridge_technique_successfully),
            type = PracticeStepType.CHOOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            positiveBtnTitle = Resource(R.string.yes_i_did_en),
            negativeBtnTitle = Resource(R.string.no_i_didnt)
        )

    /**
     * Shares its title, its button and its TEXT_BOLD type with getStayOnTrackStage5FailScreen, and
     * only the body resource differs.
     */
    fun getStayOnTrackScreen(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = Resource(R.string.stay_on_track),
            buttonTitle = Resource(R.string.i_got_it_en),
            body = Resource(R.string.thats_okay_you_are_definitely_going_to_succeed_just_have_some_patience_its_recommended_to_take_at_least_1day_break_and_try_again),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * This is the only builder typed TEXT_BOLD_CHOSE and the only one that sets both buttonTitle
     * and the positive/negative pair. The positive title repeats buttonTitle, and the negative one
     * offers to repeat the instructions.
     */
    fun getKeepGoingScreen(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = Resource(R.string.keep_going_en),
            buttonTitle = Resource(R.string.continue_practice),
            body = Resource(R.string.well_done_Now_do_the_practice_X_more_times_to_complete_stage_N_and_move_on_to_the_stage_N1),
            type = PracticeStepType.TEXT_BOLD_CHOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            positiveBtnTitle = Resource(R.string.continue_practice),
            negativeBtnTitle = Resource(R.string.repeat_instructions),
        )

    /**
     * Transition into stage 2. The title argument is the target stage, and the body takes the
     * finished stage and then the target stage, here "1" and then "2".
     */
    fun getMoveToStage2(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = NativeText.Arguments(
                R.string.move_to_stage_arg,
                listOf(TextArg.Str("2"))
            ),
            buttonTitle = Resource(R.string.continue__en),
            body = NativeText.Arguments(
                R.string.great_job_you_have_successfully_completed_stage_N_now_you_can_move_on_to_stage_N1,
                listOf(
                    TextArg.Str("1"),
                    TextArg.Str("2")
                )
            ),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * Same layout as getMoveToStage2 with every stage shifted by one: the title argument is "3",
     * and the body arguments are "2" and "3".
     */
    fun getMoveToStage3(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = NativeText.Arguments(
                R.string.move_to_stage_arg,
                listOf(TextArg.Str("3"))
            ),
            buttonTitle = Resource(R.string.continue__en),
            body = NativeText.Arguments(
                R.string.great_job_you_have_successfully_completed_stage_N_now_you_can_move_on_to_stage_N1,
                listOf(
                    TextArg.Str("2"),
                    TextArg.Str("3")
                )
            ),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * Like getMoveToStage3 but moving from stage 3 to stage 4. The numbers are fixed strings, so
     * each transition needs its own builder.
     */
    fun getMoveToStage4(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = NativeText.Arguments(
                R.string.move_to_stage_arg,
                listOf(TextArg.Str("4"))
            ),
            buttonTitle = Resource(R.string.continue__en),
            body = NativeText.Arguments(
                R.string.great_job_you_have_successfully_completed_stage_N_now_you_can_move_on_to_stage_N1,
                listOf(
                    TextArg.Str("3"),
                    TextArg.Str("4")
                )
            ),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * Transition into stage 5, which equals BRIDGE_MAX_STAGE_NUMBER, so this class has no later
     * move builder.
     */
    fun getMoveToStage5(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = NativeText.Arguments(
                R.string.move_to_stage_arg,
                listOf(TextArg.Str("5"))
            ),
            buttonTitle = Resource(R.string.continue__en),
            body = NativeText.Arguments(
                R.string.great_job_you_have_successfully_completed_stage_N_now_you_can_move_on_to_stage_N1,
                listOf(
                    TextArg.Str("4"),
                    TextArg.Str("5")
                )
            ),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * Apart from its body resource, this screen is identical to getStayOnTrackScreen, so any
     * change to the shared fields must be made in both.
     */
    fun getStayOnTrackStage5FailScreen(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = Resource(R.string.stay_on_track),
            buttonTitle = Resource(R.string.i_got_it_en),
            body = Resource(R.string.dont_be_discouraged_this_course_is_designed_to_make_you_succeed_despite_any_difficulties_to_do_this_youll_need_to_start_over_again_from_the_previous_stage),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )

    /**
     * Closing recommendation screen. It reuses the recommendation title, the acknowledge button
     * and the TEXT_BOLD type of getNoProblemRecommendationScreen, with a different body.
     */
    fun getFinishRecommendationScreen(practiceStorageData: PracticeStorageData?) =
        BridgePracticeStepData(
            title = Resource(R.string.recommendation),
            buttonTitle = Resource(R.string.i_got_it_en),
            body = Resource(R.string.use_this_technique_every_time_you_or_your_partner_want_to_learn_how_to_achieve_orgasm_in_a_new_way),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
        )
}
