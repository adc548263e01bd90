/*
 * Defines the closed set of results that a practice step screen sends back, each tagged with the
 * practice type it belongs to, an increaseAutoPartly flag and a step count. Subclasses carry the
 * user's input for one step, such as chosen options, a name or numbers. The parameterless
 * singleton objects only signal moving forward or back. Because the class is sealed, a when
 * expression over it can cover every subtype without an else branch.
 */
package com.fensanix.kegel.screens.course.practice.step

import com.fensanix.kegel.screens.course.practice.PracticeStepType

/**
 * amountOfSteps defaults to 0. Only the thirty-six-question variants other than
 * ThirtySixQuestionShowNext pass 12; every other variant keeps 0.
 */
sealed class StepCallBackData(
    val stepType: PracticeStepType,
    val increaseAutoPartly: Boolean,
    val amountOfSteps: Int = 0
) {

    object BackToDomestics2Step : StepCallBackData(stepType = PracticeStepType.DOMESTICS_DEBT, true)

    class SubmitDomesticsAttitudes(
        val options: List<String>
    ) : StepCallBackData(stepType = PracticeStepType.DOMESTICS_DEBT, true)

    /**
     * index is passed as given; nothing here checks it against any list's bounds.
     */
    class SubmitChangedDomesticsAttitudes(
        val option: String,
        val index: Int
    ) : StepCallBackData(stepType = PracticeStepType.DOMESTICS_DEBT, true)

    class SubmitHeroName(val name: String) : StepCallBackData(stepType = PracticeStepType.HERO, true)

    class SubmitHeroFeatures(
        val name: String?,
        val options: List<String>,
    ) : StepCallBackData(stepType = PracticeStepType.HERO, true)

    /**
     * Both counts are plain Ints with no range check, so negative or zero values pass through
     * unchanged.
     */
    class SubmitDecartSquare(
        val changes: Int,
        val doNothing: Int
    ) : StepCallBackData(stepType = PracticeStepType.DECART_SQUARE, true)

    class SubmitBeliefs(
        val options: List<String>
    ) : StepCallBackData(stepType = PracticeStepType.BELIEFS, true)

    /**
     * This is the only BELIEFS variant that passes false for increaseAutoPartly.
     */
    object BackToBeliefss2Step : StepCallBackData(stepType = PracticeStepType.BELIEFS, false)

    class SubmitBeliefChange(
        val change: String
    ) : StepCallBackData(stepType = PracticeStepType.BELIEFS, true)

    /**
     * belief is nullable, so the receiver must handle a missing selection.
     */
    class SubmitIdentifyCoreBelief(val belief: String?) : StepCallBackData(stepType = PracticeStepType.BELIEFS, true)

    class SubmitBeliefChallenge(val challenge: String, val coreBelief: String) : StepCallBackData(stepType = PracticeStepType.BELIEFS, true)

    object ThirtySixQuestionShowNext : StepCallBackData(stepType = PracticeStepType.THIRTY_SIX_QUESTION, true)
    object ThirtySixQuestionBackTo: StepCallBackData(stepType = PracticeStepType.THIRTY_SIX_QUESTION, true, 12)
    object ThirtySixQuestionBackHalfTo: StepCallBackData(stepType = PracticeStepType.THIRTY_SIX_QUESTION, true, 12)
    /**
     * This is the only thirty-six-question variant that passes false for increaseAutoPartly.
     */
    object ThirtySixQuestionShowNextHalf: StepCallBackData(stepType = PracticeStepType.THIRTY_SIX_QUESTION, false, 12)
    class SubmitAchievements(val option: String): StepCallBackData(stepType = PracticeStepType.ACHIEVEMENT, true)
    class ThirtySixQuestionNextFromTimer(val isTimerFinished: Boolean) : StepCallBackData(stepType = PracticeStepType.THIRTY_SIX_QUESTION, true, 12)
    class ThirtySixQuestionBackFromTimer(val isTimerFinished: Boolean) : StepCallBackData(stepType = PracticeStepType.THIRTY_SIX_QUESTION, true, 12)

    /**
     * From here to the end, every variant passes false for increaseAutoPartly.
     */
    class SubmitLetterWriteMessageStep(val stepNumber: Int, val option: String) : StepCallBackData(stepType = PracticeStepType.MESSAGE_FOR_PENIS, false)
    class WorkingHours(val hours: Int) : StepCallBackData(stepType = PracticeStepType.WORKING_HOURS_STEP, false)

    class SubmitKeysToExcitementStep1(val option: String?): StepCallBackData(stepType = PracticeStepType.KEYS_TO_EXCITEMENT, false)

    class SubmitKeysToExcitementStep2(val options: List<String>): StepCallBackData(stepType = PracticeStepType.KEYS_TO_EXCITEMENT, false)
    class SubmitKeysToExcitementStep3(val option: String?): StepCallBackData(stepType = PracticeStepType.KEYS_TO_EXCITEMENT, false)
    class SubmitKeysToExcitementStep4(val options: List<String>): StepCallBackData(stepType = PracticeStepType.KEYS_TO_EXCITEMENT, false)
    class SubmitDirtyTalkPhrasesFeatures(val phrases: List<String>): StepCallBackData(stepType = PracticeStepType.DIRTY_TALK, false)
}
