/*
 * Builds the screens of a staged practice as ForbiddenFruitPracticeStepData values and converts
 * each into the step model that a given screen type reads. The helper holds no state. Every getter
 * takes the optional PracticeStorageData, copies its progress, finished flag and id with defaults
 * for null, and adds fixed text resources, a step type and button titles. A caller picks a getter
 * for the current point in the flow, then passes the result and a step number through one of the
 * four to...StepData converters. Each converter keeps only some of the titles, so the titles a
 * getter fills line up with the converter its type implies: the CHOOSE getters fill two choice
 * titles, the CHOOSE_OPTIONAL one fills three, and the TIMER getters fill the timer fields.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import android.os.Parcelable
import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.common.text.orEmpty
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.fruit.timer.FruitTimerStepData
import com.fensanix.kegel.screens.course.practice.step.Choose3ButtonsStepData
import com.fensanix.kegel.screens.course.practice.step.ChooseStepData
import kotlinx.parcelize.Parcelize

/**
 * Has no fields, so one instance can serve any number of screens; each call returns a new object,
 * and nothing is cached between calls.
 */
class PracticeForbiddenFruitHelper {
    /**
     * Parcelable, so a built screen can cross Android component boundaries; every property,
     * including the mutable ones, is written to the parcel. Most properties are var, so a caller
     * can adjust a screen after a getter builds it. practiceProgress, isFinished and practiceId
     * come from storage in every getter, while the remaining fields are fixed per getter or
     * supplied by the caller.
     */
    @Parcelize
    data class ForbiddenFruitPracticeStepData(
        var title: NativeText,
        var buttonTitle: NativeText,
        var body: NativeText,
        val type: String,
        var info: NativeText = NativeText.Empty,
        var practiceProgress: Int,
        var isFinished: Boolean,
        val practiceId: String,
        var positiveBtnTitle: NativeText? = null,
        var negativeBtnTitle: NativeText? = null,
        var optionalBtnTitle: NativeText? = null,
        var alignment: String? = null,
        var isBackButtonVisible: Boolean = false,
        var time: Long = 0
    ) : Parcelable {

        /**
         * Maps any screen to the generic step model by position, so the argument order must match
         * the PracticeStepData constructor exactly. Several slots share the type NativeText, so a
         * shifted argument would still compile. buttonTitle fills three of the slots. The three
         * choice titles and time are not passed. alignment is forwarded, but no getter here sets
         * it, so it stays null unless assigned later.
         */
        fun toPracticeStepData(stepNumber: Int): PracticeStepData {
            // The literal true, 0 and null arguments are the same for every screen.
            // isBackButtonVisible is passed through here, unlike in the two choice converters,
            // which hard-code false.
            return PracticeStepData(
                stepNumber,
                title,
                null,
                buttonTitle,
                null,
                null,
                body,
                alignment,
                type,
                null,
                info,
                buttonTitle,
                buttonTitle,
                practiceProgress,
                isFinished,
                true,
                practiceId,
                0,
                null,
                isBackButtonVisible
            )
        }

        /**
         * Reads only title, body and the positive and negative titles; buttonTitle, info and
         * optionalBtnTitle are dropped. Null titles are passed on as null. The back button is
         * always hidden here, whatever isBackButtonVisible holds. getCheckpointTimesUpScreen and
         * getCheckpointFailedScreen are the getters that fill exactly these two titles.
         */
        fun toChooseStepData(stepNumber: Int): ChooseStepData {
            return ChooseStepData(
                title = title,
                body = body,
                positiveButtonTitle = positiveBtnTitle,
                negativeButtonTitle = negativeBtnTitle,
                stepNumber = stepNumber,
                isBackButtonVisible = false // course specified step
            )
        }

        /**
         * Three-button variant: positive maps to the top button, negative to the central one and
         * optional to the bottom one. Each title goes through orEmpty(), so a missing title still
         * yields a NativeText value. getCheckpointTimesFailedScreen is the only getter that sets
         * all three, and the back button is hidden regardless of the field.
         */
        fun toChooseWithOptionsStepData(stepNumber: Int): Choose3ButtonsStepData {
            return Choose3ButtonsStepData(
                title = title,
                body = body,
                topButtonTitle = positiveBtnTitle.orEmpty(),
                centralButtonTitle = negativeBtnTitle.orEmpty(),
                bottomButtonTitle = optionalBtnTitle.orEmpty(),
                stepNumber = stepNumber,
                isBackButtonVisible = false // course specified step
            )
        }

        /**
         * buttonTitle becomes the top button and optionalBtnTitle the bottom one. time is 0 unless
         * it was assigned after construction, since no getter here passes it.
         */
        fun toFruitTimerStepData(stepNumber: Int): FruitTimerStepData {
            // info is passed through unchanged; getStageTimerScreen is the only getter that puts
            // text there, while getTimerNotYetScreen leaves it empty. Example: a
            // getTimerNotYetScreen result yields i_got_it_en as the top button and
            // practice_fruit_we_failed_the_task as the bottom one. A getStageTimerScreen result
            // has no optional title, so its bottom button gets whatever orEmpty() returns for
            // null.
            return FruitTimerStepData(
                toolbarTitle = title,
                body = body,
                info = info,
                topButtonTitle = buttonTitle,
                bottomButtonTitle = optionalBtnTitle.orEmpty(),
                stepNumber = stepNumber,
                time = time
            )
        }
    }

    /**
     * Entry point of the practice; it returns exactly the stage 1 screen, so edits to
     * getStage1Screen also change the first screen shown.
     */
    fun getInitScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        getStage1Screen(practiceStorageData)


    /**
     * The title is a composite of the stage heading and a formatted string whose arguments are the
     * stage number as an Int and the text "5"; here the number is Int(1). With null storage the
     * result has practiceProgress 0 from orZero(), isFinished false because null == true evaluates
     * to false, and practiceId from orEmpty().
     */
    fun getStage1Screen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Composite(
                listOf(
                    NativeText.Resource(R.string.practice_fruit_stage_1_title),
                    NativeText.Arguments(R.string.stage_title_arg_en, listOf(TextArg.Int(1), TextArg.Str("5")))
                )
            ),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.practice_fruit_stage_1_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * Same shape as stage 1, with the stage 2 resources and Int(2) as the first title argument;
     * the five stage getters differ only in these two places.
     */
    fun getStage2Screen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Composite(
                listOf(
                    NativeText.Resource(R.string.practice_fruit_stage_2_title),
                    NativeText.Arguments(R.string.stage_title_arg_en, listOf(TextArg.Int(2), TextArg.Str("5")))
                )
            ),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.practice_fruit_stage_2_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * Stage 3 uses its own resources and Int(3); the second title argument stays "5", as in every
     * stage getter.
     */
    fun getStage3Screen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Composite(
                listOf(
                    NativeText.Resource(R.string.practice_fruit_stage_3_title),
                    NativeText.Arguments(R.string.stage_title_arg_en, listOf(TextArg.Int(3), TextArg.Str("5")))
                )
            ),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.practice_fruit_stage_3_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * Stage 4 uses Int(4) with its own title and body; the button and type match the other stage
     * screens.
     */
    fun getStage4Screen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Composite(
                listOf(
                    NativeText.Resource(R.string.practice_fruit_stage_4_title),
                    NativeText.Arguments(R.string.stage_title_arg_en, listOf(TextArg.Int(4), TextArg.Str("5")))
                )
            ),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.practice_fruit_stage_4_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * Stage 5 passes Int(5), so both title arguments carry 5 here, one as an Int and one as a
     * String.
     */
    fun getStage5Screen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Composite(
                listOf(
                    NativeText.Resource(R.string.practice_fruit_stage_5_title),
                    NativeText.Arguments(R.string.stage_title_arg_en, listOf(TextArg.Int(5), TextArg.Str("5")))
                )
            ),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.practice_fruit_stage_5_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * Unlike the fixed stage getters, title and body come from the caller, while the button, info
     * text and TIMER type are fixed. No optional title is set, which leaves the bottom button of
     * the timer conversion to orEmpty().
     */
    fun getStageTimerScreen(
        practiceStorageData: PracticeStorageData?,
        title: NativeText,
        body: NativeText
    ): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = title,
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = body,
            type = PracticeStepType.TIMER.practiceType,
            info = NativeText.Resource(R.string.practice_fruit_timer_info),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * TIMER screen with no title or info text. Its distinguishing field is optionalBtnTitle, which
     * becomes the bottom button of the timer step, and the body is supplied by the caller.
     */
    fun getTimerNotYetScreen(practiceStorageData: PracticeStorageData?, body: NativeText): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Empty,
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = body,
            type = PracticeStepType.TIMER.practiceType,
            info = NativeText.Empty,
            optionalBtnTitle = NativeText.Resource(R.string.practice_fruit_we_failed_the_task),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * CHOOSE screen carrying the two choice titles that toChooseStepData reads. buttonTitle is set
     * as well, though that converter ignores it. The body is formatted with one string argument
     * fixed in the code rather than taken from storage.
     */
    fun getCheckpointTimesUpScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Arguments(R.string.practice_fruit_times_up, listOf(TextArg.Str(""))),
            type = PracticeStepType.CHOOSE.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            positiveBtnTitle = NativeText.Resource(R.string.yes_we_did),
            negativeBtnTitle = NativeText.Resource(R.string.no_we_failed_the_task),
            isBackButtonVisible = false
        )

    /**
     * The only CHOOSE_OPTIONAL getter and the only one that sets all three choice titles.
     * toChooseWithOptionsStepData places yes_it_was on top, no_it_wasnt in the centre and
     * we_havent_had_sex at the bottom.
     */
    fun getCheckpointTimesFailedScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.practice_fruit_failed_checkpoint_1_question),
            type = PracticeStepType.CHOOSE_OPTIONAL.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            positiveBtnTitle = NativeText.Resource(R.string.yes_it_was),
            negativeBtnTitle = NativeText.Resource(R.string.no_it_wasnt),
            optionalBtnTitle = NativeText.Resource(R.string.we_havent_had_sex),
            isBackButtonVisible = false
        )

    /**
     * CHOOSE screen like getCheckpointTimesUpScreen, but with the second checkpoint question and
     * its own yes and no titles. It has no optional title, so a three-button conversion would fill
     * the bottom slot through orEmpty().
     */
    fun getCheckpointFailedScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.practice_fruit_failed_checkpoint_2_question),
            type = PracticeStepType.CHOOSE.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            positiveBtnTitle = NativeText.Resource(R.string.yes_we_do),
            negativeBtnTitle = NativeText.Resource(R.string.no_we_dont),
            isBackButtonVisible = false
        )

    /**
     * Fixed text screen with a continue button and no choice titles; toPracticeStepData reads
     * every field it sets.
     */
    fun getRepeatStageScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.repeat_stage_arg),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.practice_fruit_repeat_stage_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * nextStageNumber is a String, so the caller decides its formatting, and the same value is
     * inserted into both title and body. Example: passing "3" formats move_to_stage_arg and the
     * body resource each with the single argument "3".
     */
    fun getMoveToStageScreen(practiceStorageData: PracticeStorageData?, nextStageNumber: String): ForbiddenFruitPracticeStepData {
        return ForbiddenFruitPracticeStepData(
            title = NativeText.Arguments(R.string.move_to_stage_arg, listOf(TextArg.Str(nextStageNumber))),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Arguments(R.string.practice_fruit_move_to_stage_body, listOf(TextArg.Str(nextStageNumber))),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )
    }

    /**
     * Closing text screen with a continue button. Like the other getters, it copies the finished
     * flag from storage rather than setting it itself.
     */
    fun getOverScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.practice_fruit_over_title),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.practice_fruit_over_body),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * The success and failed recommendation screens share title, button and type and differ only
     * in the body resource.
     */
    fun getSuccessRecommendationScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.practice_fruit_success_recommendation),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )

    /**
     * Failed-case counterpart: apart from the body resource, every field equals what
     * getSuccessRecommendationScreen builds.
     */
    fun getFailedRecommendationScreen(practiceStorageData: PracticeStorageData?): ForbiddenFruitPracticeStepData =
        ForbiddenFruitPracticeStepData(
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.practice_fruit_failed_recommendation),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            info = NativeText.Empty,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            isBackButtonVisible = false
        )
}
