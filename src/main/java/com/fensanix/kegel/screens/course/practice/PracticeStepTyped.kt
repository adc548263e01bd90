/*
 * Models each kind of practice step as a subclass that pairs a PracticeStepData with a fixed
 * PracticeStepType. Each constructor passes its data and a hard-coded type constant up to the
 * base, so practiceStepType depends only on the class and never on the caller. Multi-stage
 * exercises are nested sealed classes whose StepN classes all share one type. The type names the
 * exercise and the subclass names the stage. Because the hierarchy is sealed, a when over it can
 * be checked for exhaustiveness.
 */
package com.fensanix.kegel.screens.course.practice

import com.fensanix.kegel.screens.course.practice.PracticeStepType.*

sealed class PracticeStepTyped(
    open val practiceStepData: PracticeStepData,
    val practiceStepType: PracticeStepType,
) {

    // Holds its data as stepData instead of overriding, so practiceStepData reads the same object
    // through the base; tagged THIRTY_SIX_QUESTION.
    class EyeContactStep(val stepData: PracticeStepData) : PracticeStepTyped(stepData, THIRTY_SIX_QUESTION)
    class TextBoldStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, TEXT_BOLD)
    class TextRegularStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, TEXT_REGULAR)
    class GreenStep(override val practiceStepData: PracticeStepData): PracticeStepTyped(practiceStepData, GREEN)

    // All three stages report HERO and add no state, so only the subclass tells them apart.
    sealed class HeroStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, HERO) {
        class Step1(practiceStepData: PracticeStepData) : HeroStep(practiceStepData)
        class Step2(practiceStepData: PracticeStepData) : HeroStep(practiceStepData)
        class Step3(practiceStepData: PracticeStepData) : HeroStep(practiceStepData)
    }

    // Five stateless stages, each reporting KEYS_TO_EXCITEMENT.
    sealed class KeysToExcitementStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, KEYS_TO_EXCITEMENT) {
        class Step1(practiceStepData: PracticeStepData) : KeysToExcitementStep(practiceStepData)
        class Step2(practiceStepData: PracticeStepData) : KeysToExcitementStep(practiceStepData)
        class Step3(practiceStepData: PracticeStepData) : KeysToExcitementStep(practiceStepData)
        class Step4(practiceStepData: PracticeStepData) : KeysToExcitementStep(practiceStepData)
        class Step5(practiceStepData: PracticeStepData) : KeysToExcitementStep(practiceStepData)
    }

    // Like EyeContactStep, it exposes the data as stepData and the base's practiceStepData.
    class BodyMapStep(val stepData: PracticeStepData) : PracticeStepTyped(stepData, BODY_MAP)

    // Both stages report ACHIEVEMENT.
    sealed class AchievementStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, ACHIEVEMENT) {
        class Step1(practiceStepData: PracticeStepData) : AchievementStep(practiceStepData)
        class Step2(practiceStepData: PracticeStepData) : AchievementStep(practiceStepData)
    }

    class AudioStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, AUDIO)
    class BeliefsStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, BELIEFS)

    // Stages here are numbered Step2 to Step4, all reporting DOMESTICS_DEBT.
    sealed class DomesticDebtStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, DOMESTICS_DEBT) {
        class Step2(practiceStepData: PracticeStepData) : DomesticDebtStep(practiceStepData)
        class Step3(practiceStepData: PracticeStepData) : DomesticDebtStep(practiceStepData)
        class Step4(practiceStepData: PracticeStepData) : DomesticDebtStep(practiceStepData)
    }

    // Eight stateless stages sharing DECART_SQUARE; order comes only from the class names.
    sealed class DecartSquareStep(override val practiceStepData: PracticeStepData) : PracticeStepTyped(practiceStepData, DECART_SQUARE) {
        class Step1(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step2(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step3(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step4(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step5(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step6(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step7(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
        class Step8(practiceStepData: PracticeStepData) : DecartSquareStep(practiceStepData)
    }

    // Declares stepData rather than overriding; both subclasses report MESSAGE_FOR_PENIS and
    // differ only by class.
    sealed class LetterStep(val stepData: PracticeStepData) : PracticeStepTyped(stepData, MESSAGE_FOR_PENIS) {
        class WriteMessage(practiceStepData: PracticeStepData) : LetterStep(practiceStepData)
        class ReadLetter(practiceStepData: PracticeStepData) : LetterStep(practiceStepData)
    }
}
