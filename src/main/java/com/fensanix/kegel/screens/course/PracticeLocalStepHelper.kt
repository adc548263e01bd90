/*
 * Turns one optional stored practice record into the screen steps of a course practice, joining
 * fixed string, array and drawable resources with the values read from that record. List builders
 * wrap each PracticeStepData in the PracticeStepTyped subtype chosen for its slot, while
 * single-step builders return bare PracticeStepData and take their number from the caller. Every
 * list ends with a step titled recommendation using the i_got_it_en button, and all except the
 * beliefs list wrap it as a centred TEXT_BOLD TextBoldStep. Blue data reaches a step in one of
 * three ways: passed on as stored, copied with a step image, or replaced by new question data. The
 * builders read only their arguments, so they can be called in any order.
 */
package com.fensanix.kegel.screens.course

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeArrayText
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.PracticeStepType.BELIEFS
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped.AchievementStep
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped.BeliefsStep
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped.BodyMapStep
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped.DecartSquareStep
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped.KeysToExcitementStep
import com.fensanix.kegel.screens.course.practice.PracticeStepTyped.LetterStep
import com.fensanix.kegel.screens.course.practice.StepBlueData
import com.fensanix.kegel.screens.course.practice.ThirtySixQuestionData

/**
 * Builds the fixed, ordered step lists for each practice, plus single steps that callers place
 * themselves. Every step copies four values from the one storage record: progress, finished flag,
 * practice id and blue data. With a null record, progress comes from orZero(), isFinished is
 * false, practiceId comes from orEmpty(), and blueData is null unless the step supplies its own.
 * In the list builders, ids start at 1 and follow list order. The class holds no state, and each
 * call builds new step objects.
 */
class PracticeLocalStepHelper {

    /**
     * Returns four steps in display order, so the list index is always stepNumber minus one; for
     * example, index 3 holds step 4. The first three use the HeroStep Step1 to Step3 wrappers,
     * type HERO and the continue__en button, and the fourth is the closing recommendation. The
     * type field is HERO for three steps and TEXT_BOLD for the last, so type alone does not tell
     * which practice a step came from; practiceId, copied from the record, is the field all four
     * share. All four pass stored blue data through unchanged, so with a null record every
     * blueData here is null.
     */
    fun getHeroSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> = listOf(
        PracticeStepTyped.HeroStep.Step1(
            PracticeStepData(
                stepNumber = 1,
                title = NativeText.Resource(R.string.hero_step_1_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.hero_step_1_body_text),
                type = PracticeStepType.HERO.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        PracticeStepTyped.HeroStep.Step2(
            PracticeStepData(
                stepNumber = 2,
                title = NativeText.Resource(R.string.hero_step_2_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.hero_step_2_body_text),
                type = PracticeStepType.HERO.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        PracticeStepTyped.HeroStep.Step3(
            PracticeStepData(
                stepNumber = 3,
                title = NativeText.Resource(R.string.hero_step_3_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.hero_step_3_body_text),
                type = PracticeStepType.HERO.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        PracticeStepTyped.TextBoldStep(
            PracticeStepData(
                stepNumber = 4,
                title = NativeText.Resource(R.string.recommendation),
                buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                body = NativeText.Resource(R.string.hero_step_4_body_text),
                alignment = "center",
                type = PracticeStepType.TEXT_BOLD.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        )
    )

    /**
     * Returns five steps. The first slot is not a DomesticDebtStep but a centred TextBoldStep of
     * type TEXT_BOLD with the domestics_debt_step_1_btn button. The DomesticDebtStep wrappers
     * begin at Step2, so wrapper names line up with stepNumber for steps 2 to 4, which all use
     * type DOMESTICS_DEBT and continue__en. Step 4 passes no body argument, so its body is
     * whatever default PracticeStepData declares for that parameter. The list ends with the
     * recommendation at id 5. No step here writes into blue data; each passes the stored value as
     * is.
     */
    fun getDomesticsDebtSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> =
        listOf(
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 1,
                    title = NativeText.Resource(R.string.domestics_debt_step_1_title),
                    buttonTitle = NativeText.Resource(R.string.domestics_debt_step_1_btn),
                    body = NativeText.Resource(R.string.domestics_debt_step_1_body_text),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.DomesticDebtStep.Step2(
                PracticeStepData(
                    stepNumber = 2,
                    title = NativeText.Resource(R.string.domestics_debt_step_2_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.domestics_debt_step_2_text),
                    type = PracticeStepType.DOMESTICS_DEBT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.DomesticDebtStep.Step3(
                PracticeStepData(
                    stepNumber = 3,
                    title = NativeText.Resource(R.string.domestics_debt_step_3_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.domestics_debt_step_your_first_must),
                    type = PracticeStepType.DOMESTICS_DEBT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.DomesticDebtStep.Step4(
                PracticeStepData(
                    stepNumber = 4,
                    title = NativeText.Resource(R.string.domestics_debt_step_4_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    type = PracticeStepType.DOMESTICS_DEBT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 5,
                    title = NativeText.Resource(R.string.recommendation),
                    buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                    body = NativeText.Resource(R.string.domestics_debt_step_5_body_text),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            )
        )

    /**
     * Returns three steps: AchievementStep Step1 and Step2, with type ACHIEVEMENT, no alignment
     * argument and the continue__en button, then the recommendation at id 3. List lengths differ
     * per builder, from 3 here to 9 in getDecartSquareSteps, so any count of steps has to come
     * from the returned list. All three steps read the same record, so for one call they carry the
     * same progress, finished flag, id and blue data. Wrapper names match stepNumber for ids 1 and
     * 2, so reordering these entries means renumbering both the wrapper and the id.
     */
    fun getAchievementSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> = listOf(
        AchievementStep.Step1(
            PracticeStepData(
                stepNumber = 1,
                title = NativeText.Resource(R.string.achievement_step_1_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.achievement_step_1_body_text),
                type = PracticeStepType.ACHIEVEMENT.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        AchievementStep.Step2(
            PracticeStepData(
                stepNumber = 2,
                title = NativeText.Resource(R.string.achievement_step_2_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.achievement_step_2_body_text),
                type = PracticeStepType.ACHIEVEMENT.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        PracticeStepTyped.TextBoldStep(
            PracticeStepData(
                stepNumber = 3,
                title = NativeText.Resource(R.string.recommendation),
                buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                body = NativeText.Resource(R.string.achievement_step_3_body_text),
                alignment = "center",
                type = PracticeStepType.TEXT_BOLD.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        )
    )

    /**
     * Steps 2 to 6 each carry an image. When stored blue data exists, each gets a copy of it with
     * its own picture. When there is none, the elvis branch makes a new StepBlueData with the
     * step's own picture. Steps 1, 7 and 8 and the closing recommendation pass the stored blue data
     * as given, without an image written into it. Steps 1 to 6 and 8 use the i_did_it button, and
     * step 7 uses continue. The list ends with a centred TEXT_BOLD recommendation with id 9.
     */
    fun getDecartSquareSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> =
        listOf(
            DecartSquareStep.Step1(
                PracticeStepData(
                    stepNumber = 1,
                    title = NativeText.Resource(R.string.decart_square_step_1_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_1_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            DecartSquareStep.Step2(
                PracticeStepData(
                    stepNumber = 2,
                    title = NativeText.Resource(R.string.decart_square_step_2_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_2_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    info = NativeText.Resource(R.string.decart_square_step_2_body_title),
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    // A copy of stored blue data gets the step image; without it a new one is made
                    blueData = practiceStorageData?.blueData?.copy(image = R.drawable.pic_step_2)
                        ?: StepBlueData(image = R.drawable.pic_step_2)
                )
            ),
            DecartSquareStep.Step3(
                PracticeStepData(
                    stepNumber = 3,
                    title = NativeText.Resource(R.string.decart_square_step_3_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_3_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    info = NativeText.Resource(R.string.decart_square_step_3_body_title),
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData?.copy(image = R.drawable.pic_step_3)
                        ?: StepBlueData(image = R.drawable.pic_step_3)
                )
            ),
            DecartSquareStep.Step4(
                PracticeStepData(
                    stepNumber = 4,
                    title = NativeText.Resource(R.string.decart_square_step_4_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_4_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    info = NativeText.Resource(R.string.decart_square_step_4_body_title),
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData?.copy(image = R.drawable.pic_step_4)
                        ?: StepBlueData(image = R.drawable.pic_step_4)
                )
            ),
            DecartSquareStep.Step5(
                PracticeStepData(
                    stepNumber = 5,
                    title = NativeText.Resource(R.string.decart_square_step_5_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_5_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    info = NativeText.Resource(R.string.decart_square_step_5_body_title),
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData?.copy(image = R.drawable.pic_step_5)
                        ?: StepBlueData(image = R.drawable.pic_step_5)
                )
            ),
            DecartSquareStep.Step6(
                PracticeStepData(
                    stepNumber = 6,
                    title = NativeText.Resource(R.string.decart_square_step_6_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_6_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData?.copy(image = R.drawable.pic_step_6)
                        ?: StepBlueData(image = R.drawable.pic_step_6)
                )
            ),
            DecartSquareStep.Step7(
                PracticeStepData(
                    stepNumber = 7,
                    title = NativeText.Resource(R.string.decart_square_step_7_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.decart_square_step_7_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            DecartSquareStep.Step8(
                PracticeStepData(
                    stepNumber = 8,
                    title = NativeText.Resource(R.string.decart_square_step_8_title),
                    buttonTitle = NativeText.Resource(R.string.i_did_it),
                    body = NativeText.Resource(R.string.decart_square_step_8_body),
                    type = PracticeStepType.DECART_SQUARE.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 9,
                    title = NativeText.Resource(R.string.recommendation),
                    buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                    body = NativeText.Resource(R.string.decart_square_step_9_body),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            )
        )

    /**
     * Returns five steps. Steps 1 to 3 never read the stored blue data: each builds a new
     * StepBlueData whose thirtySixQuestionData holds a whole string array, while body shows only
     * item 0 of that same array through ArrayIndexed. As a result, a non-null record changes only
     * progress, finished flag and id on those three. Their title is a Composite of three parts in
     * order: the question_en resource, then " 1/", then "12", and all three build it from the same
     * parts. Both question buttons read next_question on steps 1 and 2, but step 3 ends on
     * continue__en. Step 4 is an EyeContactStep of type THIRTY_SIX_QUESTION, step 5 the
     * recommendation, and both pass stored blue data unchanged.
     */
    fun getThirtySixQuestionsSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> =
        listOf(
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 1,
                    title = NativeText.Composite(listOf(NativeText.Resource(R.string.question_en),
                        NativeText.Simple(" 1/"),
                        NativeText.Simple("12"))),
                    buttonTitle = NativeText.Resource(R.string.domestics_debt_step_1_btn),
                    body = NativeText.ArrayIndexed(R.array.thirty_six_question_step_1, 0),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = StepBlueData(
                        thirtySixQuestionData = ThirtySixQuestionData(
                            questions = NativeArrayText.Resource(R.array.thirty_six_question_step_1),
                            buttonTitle = NativeText.Resource(R.string.next_question),
                            buttonEndTitle = NativeText.Resource(R.string.next_question),
                        )
                    )
                )
            ),
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 2,
                    title = NativeText.Composite(listOf(NativeText.Resource(R.string.question_en),
                        NativeText.Simple(" 1/"),
                        NativeText.Simple("12"))),
                    buttonTitle = NativeText.Resource(R.string.domestics_debt_step_1_btn),
                    body = NativeText.ArrayIndexed(R.array.thirty_six_question_step_2, 0),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = StepBlueData(
                        thirtySixQuestionData = ThirtySixQuestionData(
                            questions = NativeArrayText.Resource(R.array.thirty_six_question_step_2),
                            buttonTitle = NativeText.Resource(R.string.next_question),
                            buttonEndTitle = NativeText.Resource(R.string.next_question),
                        )
                    )
                )
            ),
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 3,
                    title = NativeText.Composite(listOf(NativeText.Resource(R.string.question_en),
                        NativeText.Simple(" 1/"),
                        NativeText.Simple("12"))),
                    buttonTitle = NativeText.Resource(R.string.domestics_debt_step_1_btn),
                    body = NativeText.ArrayIndexed(R.array.thirty_six_question_step_3, 0),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = StepBlueData(
                        thirtySixQuestionData = ThirtySixQuestionData(
                            questions = NativeArrayText.Resource(R.array.thirty_six_question_step_3),
                            buttonTitle = NativeText.Resource(R.string.next_question),
                            buttonEndTitle = NativeText.Resource(R.string.continue__en),
                        )
                    )
                )
            ),
            PracticeStepTyped.EyeContactStep(
                PracticeStepData(
                    stepNumber = 4,
                    title = NativeText.Resource(R.string.thirty_six_question_step_4_title),
                    buttonTitle = NativeText.Resource(R.string.domestics_debt_step_1_btn),
                    body = NativeText.Resource(R.string.thirty_six_question_step_4_body),
                    alignment = "center",
                    type = PracticeStepType.THIRTY_SIX_QUESTION.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 5,
                    title = NativeText.Resource(R.string.recommendation),
                    buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                    body = NativeText.Resource(R.string.thirty_six_question_step_5_body),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            )
        )

    /**
     * Returns six steps: KeysToExcitementStep Step1 to Step5, all of type KEYS_TO_EXCITEMENT with
     * the continue__en button and no alignment argument, then the centred TEXT_BOLD recommendation
     * at id 6. Wrapper names match stepNumber for ids 1 to 5, so moving an entry means changing
     * both the wrapper and the id to keep them in step. Every entry passes stored blue data
     * through as read from the record, so nothing in this list sets an image or question data, and
     * a null record leaves blueData null on all six.
     */
    fun getKeyToExcitementSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> =
        listOf(
            KeysToExcitementStep.Step1(
                PracticeStepData(
                    stepNumber = 1,
                    title = NativeText.Resource(R.string.keys_to_excitement_step_1_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.keys_to_excitement_step_1_body),
                    type = PracticeStepType.KEYS_TO_EXCITEMENT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            KeysToExcitementStep.Step2(
                PracticeStepData(
                    stepNumber = 2,
                    title = NativeText.Resource(R.string.keys_to_excitement_step_2_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.keys_to_excitement_step_2_body),
                    type = PracticeStepType.KEYS_TO_EXCITEMENT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            KeysToExcitementStep.Step3(
                PracticeStepData(
                    stepNumber = 3,
                    title = NativeText.Resource(R.string.keys_to_excitement_step_3_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.keys_to_excitement_step_3_body),
                    type = PracticeStepType.KEYS_TO_EXCITEMENT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            KeysToExcitementStep.Step4(
                PracticeStepData(
                    stepNumber = 4,
                    title = NativeText.Resource(R.string.keys_to_excitement_step_4_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.keys_to_excitement_step_4_body),
                    type = PracticeStepType.KEYS_TO_EXCITEMENT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            KeysToExcitementStep.Step5(
                PracticeStepData(
                    stepNumber = 5,
                    title = NativeText.Resource(R.string.keys_to_excitement_step_5_title),
                    buttonTitle = NativeText.Resource(R.string.continue__en),
                    body = NativeText.Resource(R.string.keys_to_excitement_step_5_ways_to_give),
                    type = PracticeStepType.KEYS_TO_EXCITEMENT.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            ),
            PracticeStepTyped.TextBoldStep(
                PracticeStepData(
                    stepNumber = 6,
                    title = NativeText.Resource(R.string.recommendation),
                    buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                    body = NativeText.Resource(R.string.keys_to_excitement_step_6_body),
                    alignment = "center",
                    type = PracticeStepType.TEXT_BOLD.practiceType,
                    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                    isFinished = practiceStorageData?.isFinished == true,
                    practiceId = practiceStorageData?.practiceId.orEmpty(),
                    blueData = practiceStorageData?.blueData
                )
            )
        )

    /**
     * Builds one bare PracticeStepData rather than a PracticeStepTyped, so the caller both wraps
     * it and picks its place. stepNumber is passed through unchecked, and a number that clashes
     * with a neighbouring step is not detected here. The step is of type GREEN, centred, with the
     * info_start_the_practice_now line, and all three button titles (main, start and end) are
     * start_en. isGreenFirstStepCompleted is set to true whatever the record says, unlike the
     * mirror steps, which read that flag from the record. Apart from its doll_stage_2_1 title and
     * body, it matches getKeyDollStage2Step field for field.
     */
    fun getKeyDollStage1Step(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.doll_stage_2_1_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.doll_stage_2_1),
            alignment = "center",
            type = PracticeStepType.GREEN.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            startButtonTitle = NativeText.Resource(R.string.start_en),
            endButtonTitle = NativeText.Resource(R.string.start_en),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            isGreenFirstStepCompleted = true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData,
        )

    /**
     * Has the same shape as getKeyDollStage1Step: GREEN type, centred, the info line, start_en on
     * all three buttons and isGreenFirstStepCompleted forced to true. Only the title and body
     * differ, coming from the doll_stage_2_2 resources. Because the flag is a constant, the record
     * cannot turn it off here, and a null record still yields true, while progress, finished flag
     * and id fall back as for every other step. stepNumber is kept as given: with stepNumber = 2
     * the step gets id 2 wherever the caller places it.
     */
    fun getKeyDollStage2Step(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.doll_stage_2_2_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.doll_stage_2_2),
            alignment = "center",
            type = PracticeStepType.GREEN.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            startButtonTitle = NativeText.Resource(R.string.start_en),
            endButtonTitle = NativeText.Resource(R.string.start_en),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            isGreenFirstStepCompleted = true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData,
        )

    /**
     * Builds the doll practice's closing recommendation as a bare, centred PracticeStepData of
     * type TEXT_BOLD with the i_got_it_en button and the doll_recommendation body. It passes no
     * isGreenFirstStepCompleted argument, so that field takes PracticeStepData's default rather
     * than the constant true used by the doll stage steps. Stored blue data passes through
     * unchanged. For the same arguments it yields the same field values as
     * getKeyDollRecommendation2Step, so an edit to the text or type in one method does not carry
     * over to the other.
     */
    fun getKeyDollRecommendation1Step(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.doll_recommendation),
            alignment = "center",
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData
        )

    /**
     * Matches getKeyDollRecommendation1Step field for field: recommendation title, i_got_it_en
     * button, doll_recommendation body, centred TEXT_BOLD, stored blue data as is, and no
     * isGreenFirstStepCompleted argument. The only input that separates the steps the two methods
     * return is the stepNumber each caller passes; for example, 3 gives id 3. Like every other
     * single-step builder, it reads the record only through safe calls, so a null record is
     * accepted and gives the fallback progress, finished flag and id.
     */
    fun getKeyDollRecommendation2Step(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.doll_recommendation),
            alignment = "center",
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData
        )

    /**
     * Each of the five map steps gets its own img_body_map_step_N image in a copy of the stored
     * blue data when present. When absent, each makes a new StepBlueData holding that image. The
     * list ends with a centred TEXT_BOLD recommendation with id 6, which passes the stored blue
     * data unchanged.
     */
    fun getBodyMapSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> = listOf(
        BodyMapStep(
            PracticeStepData(
                stepNumber = 1,
                title = NativeText.Resource(R.string.body_map_step_1_title),
                buttonTitle = NativeText.Resource(R.string.i_did_it),
                body = NativeText.Resource(R.string.body_map_step_1_body),
                type = PracticeStepType.BODY_MAP.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                // A copy of stored blue data gets the step image; without it a new one is made
                blueData = practiceStorageData?.blueData?.copy(image = R.drawable.img_body_map_step_1)
                    ?: StepBlueData(image = R.drawable.img_body_map_step_1)
            )
        ),
        BodyMapStep(
            PracticeStepData(
                stepNumber = 2,
                title = NativeText.Resource(R.string.body_map_step_2_title),
                buttonTitle = NativeText.Resource(R.string.i_did_it),
                body = NativeText.Resource(R.string.body_map_step_2_body),
                type = PracticeStepType.BODY_MAP.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData?.copy(image = R.drawable.img_body_map_step_2)
                    ?: StepBlueData(image = R.drawable.img_body_map_step_2)
            )
        ),
        BodyMapStep(
            PracticeStepData(
                stepNumber = 3,
                title = NativeText.Resource(R.string.body_map_step_3_title),
                buttonTitle = NativeText.Resource(R.string.i_did_it),
                body = NativeText.Resource(R.string.body_map_step_3_body),
                type = PracticeStepType.BODY_MAP.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData?.copy(image = R.drawable.img_body_map_step_3)
                    ?: StepBlueData(image = R.drawable.img_body_map_step_3)
            )
        ),
        BodyMapStep(
            PracticeStepData(
                stepNumber = 4,
                title = NativeText.Resource(R.string.body_map_step_4_title),
                buttonTitle = NativeText.Resource(R.string.i_did_it),
                body = NativeText.Resource(R.string.body_map_step_4_body),
                type = PracticeStepType.BODY_MAP.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData?.copy(image = R.drawable.img_body_map_step_4)
                    ?: StepBlueData(image = R.drawable.img_body_map_step_4)
            )
        ),
        BodyMapStep(
            PracticeStepData(
                stepNumber = 5,
                title = NativeText.Resource(R.string.body_map_step_5_title),
                buttonTitle = NativeText.Resource(R.string.i_did_it),
                body = NativeText.Resource(R.string.body_map_step_5_body),
                type = PracticeStepType.BODY_MAP.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData?.copy(image = R.drawable.img_body_map_step_5)
                    ?: StepBlueData(image = R.drawable.img_body_map_step_5)
            )
        ),
        PracticeStepTyped.TextBoldStep(
            PracticeStepData(
                stepNumber = 6,
                title = NativeText.Resource(R.string.recommendation),
                buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                body = NativeText.Resource(R.string.body_map_step_6_body),
                alignment = "center",
                type = PracticeStepType.TEXT_BOLD.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        )
    )

    /**
     * Returns List<BeliefsStep>, narrower than the other list builders; this holds because all six
     * entries, the closing recommendation included, use the BeliefsStep wrapper with type BELIEFS.
     * That recommendation at id 6 passes no alignment argument, unlike the centred TextBoldStep
     * recommendations elsewhere, so it takes PracticeStepData's default alignment. Subtitles vary
     * by step: steps 3 and 4 share your_belief, step 5 has belief_step_5_subtitle, and steps 1, 2
     * and 6 pass none. Steps 1 to 5 use continue__en and step 6 uses i_got_it_en. Stored blue data
     * passes through unchanged.
     */
    fun getBeliefsSteps(practiceStorageData: PracticeStorageData?): List<BeliefsStep> = listOf(
        BeliefsStep(
            PracticeStepData(
                stepNumber = 1,
                title = NativeText.Resource(R.string.belief_step_1_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.belief_step_1_body),
                type = BELIEFS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        BeliefsStep(
            PracticeStepData(
                stepNumber = 2,
                title = NativeText.Resource(R.string.belief_step_2_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.belief_step_2_body),
                type = BELIEFS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        ),
        BeliefsStep(
            PracticeStepData(
                stepNumber = 3,
                title = NativeText.Resource(R.string.belief_step_3_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.belief_step_3_body),
                type = BELIEFS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                subtitle = NativeText.Resource(R.string.your_belief),
            )
        ),
        BeliefsStep(
            PracticeStepData(
                stepNumber = 4,
                title = NativeText.Resource(R.string.belief_step_4_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.belief_step_4_body),
                type = BELIEFS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                subtitle = NativeText.Resource(R.string.your_belief),
            )
        ),
        BeliefsStep(
            PracticeStepData(
                stepNumber = 5,
                title = NativeText.Resource(R.string.belief_step_5_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.belief_step_5_body),
                type = BELIEFS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                subtitle = NativeText.Resource(R.string.belief_step_5_subtitle),
            )
        ),
        BeliefsStep(
            PracticeStepData(
                stepNumber = 6,
                title = NativeText.Resource(R.string.recommendation),
                buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                body = NativeText.Resource(R.string.belief_step_6_body),
                type = BELIEFS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        )
    )

    /**
     * Returns seven steps. Steps 1 to 5 are LetterStep.WriteMessage entries, each with its own
     * letter_step_N_hint resource. Step 6 is LetterStep.ReadLetter with no hint argument, so its
     * hint takes PracticeStepData's default. All six share type MESSAGE_FOR_PENIS and the
     * continue__en button, and step 7 is the centred TEXT_BOLD recommendation. The builder writes
     * nothing into blue data: every step, the read step included, gets the stored blue data as
     * read from the record, and a null record leaves it null on all seven.
     */
    fun getLetterSteps(practiceStorageData: PracticeStorageData?): List<PracticeStepTyped> = listOf(
        LetterStep.WriteMessage(
            PracticeStepData(
                stepNumber = 1,
                title = NativeText.Resource(R.string.letter_step_1_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.letter_step_1_body),
                type = PracticeStepType.MESSAGE_FOR_PENIS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                hint = NativeText.Resource(R.string.letter_step_1_hint)
            )
        ),
        LetterStep.WriteMessage(
            PracticeStepData(
                stepNumber = 2,
                title = NativeText.Resource(R.string.letter_step_2_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.letter_step_2_body),
                type = PracticeStepType.MESSAGE_FOR_PENIS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                hint = NativeText.Resource(R.string.letter_step_2_hint)
            )
        ),
        LetterStep.WriteMessage(
            PracticeStepData(
                stepNumber = 3,
                title = NativeText.Resource(R.string.letter_step_3_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.letter_step_3_body),
                type = PracticeStepType.MESSAGE_FOR_PENIS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                hint = NativeText.Resource(R.string.letter_step_3_hint)
            )
        ),
        LetterStep.WriteMessage(
            PracticeStepData(
                stepNumber = 4,
                title = NativeText.Resource(R.string.letter_step_4_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.letter_step_4_body),
                type = PracticeStepType.MESSAGE_FOR_PENIS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                hint = NativeText.Resource(R.string.letter_step_4_hint)
            )
        ),
        LetterStep.WriteMessage(
            PracticeStepData(
                stepNumber = 5,
                title = NativeText.Resource(R.string.letter_step_5_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.letter_step_5_body),
                type = PracticeStepType.MESSAGE_FOR_PENIS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
                hint = NativeText.Resource(R.string.letter_step_5_hint)
            )
        ),
        LetterStep.ReadLetter(
            PracticeStepData(
                stepNumber = 6,
                title = NativeText.Resource(R.string.letter_step_6_title),
                buttonTitle = NativeText.Resource(R.string.continue__en),
                body = NativeText.Resource(R.string.letter_step_6_body),
                type = PracticeStepType.MESSAGE_FOR_PENIS.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData,
            )
        ),
        PracticeStepTyped.TextBoldStep(
            PracticeStepData(
                stepNumber = 7,
                title = NativeText.Resource(R.string.recommendation),
                buttonTitle = NativeText.Resource(R.string.i_got_it_en),
                body = NativeText.Resource(R.string.letter_step_7_body),
                alignment = "center",
                type = PracticeStepType.TEXT_BOLD.practiceType,
                practiceProgress = practiceStorageData?.practiceProgress.orZero(),
                isFinished = practiceStorageData?.isFinished == true,
                practiceId = practiceStorageData?.practiceId.orEmpty(),
                blueData = practiceStorageData?.blueData
            )
        )
    )

    /**
     * Builds the first mirror step as a bare, centred GREEN PracticeStepData with the
     * info_start_the_practice_now line. Its buttons differ by phase: main and start read start_en,
     * and end reads i_did_it. Unlike the doll stage steps, isGreenFirstStepCompleted comes from
     * the record, so it is true only when a record exists and its flag is true; a null record or a
     * false flag gives false. The caller supplies stepNumber, which is used as given.
     */
    fun getKeyEightMirrorsStep1(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.mirror_step_1_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.mirror_step_1_body),
            alignment = "center",
            type = PracticeStepType.GREEN.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            startButtonTitle = NativeText.Resource(R.string.start_en),
            endButtonTitle = NativeText.Resource(R.string.i_did_it),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            isGreenFirstStepCompleted = practiceStorageData?.isGreenFirstStepCompleted == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData,
        )

    /**
     * Builds the second mirror step as a bare, centred PracticeStepData of type TEXT_REGULAR, the
     * only use of that type in this helper. It uses the i_did_it button and passes no info, start
     * or end button titles, so those take PracticeStepData's defaults. It still copies
     * isGreenFirstStepCompleted from the record in the same way as mirror step 1, so a null record
     * gives false. Stored blue data passes through unchanged, and stepNumber is used as given.
     */
    fun getKeyEightMirrorsStep2(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.mirror_step_2_title),
            buttonTitle = NativeText.Resource(R.string.i_did_it),
            body = NativeText.Resource(R.string.mirror_step_2_body),
            alignment = "center",
            type = PracticeStepType.TEXT_REGULAR.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            isGreenFirstStepCompleted = practiceStorageData?.isGreenFirstStepCompleted == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData
        )

    /**
     * Builds the mirror practice's closing recommendation: centred TEXT_BOLD with the i_got_it_en
     * button and the mirror_step_3_body text. Unlike the doll recommendations, it also copies
     * isGreenFirstStepCompleted from the record, so all three mirror steps report the same flag
     * for one record. For example, a record with the flag set gives true on each step, and a null
     * record gives false on each. Stored blue data passes through unchanged, and stepNumber is
     * used as given.
     */
    fun getKeyEightMirrorsStep3(practiceStorageData: PracticeStorageData?, stepNumber: Int) =
        PracticeStepData(
            stepNumber = stepNumber,
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.mirror_step_3_body),
            alignment = "center",
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished == true,
            isGreenFirstStepCompleted = practiceStorageData?.isGreenFirstStepCompleted == true,
            practiceId = practiceStorageData?.practiceId.orEmpty(),
            blueData = practiceStorageData?.blueData
        )
}
