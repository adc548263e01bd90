/*
 * Maps string keys to a fixed set of practice step kinds, with each constant holding the key it
 * answers to. getTypeByValue turns an incoming key into a constant by testing the keys in a
 * hand-picked order and returning the first whose key overlaps the input. When several keys
 * overlap, that branch order decides the result, not the order in which the constants are
 * declared.
 */
package com.fensanix.kegel.screens.course.practice

/**
 * practiceType is the key that getTypeByValue compares against; changing one key can change which
 * branch claims overlapping inputs.
 */
enum class PracticeStepType(val practiceType: String) {
    TEXT_REGULAR("textRegular"),
    TEXT_BOLD("textBold"),
    GREEN("greenPractice"),
    AUDIO("audio"),
    HERO("hero"),
    DOMESTICS_DEBT("domesticDebt"),
    ACHIEVEMENT("acheivment"),
    THIRTY_SIX_QUESTION("thirtySixQuestions"),
    DECART_SQUARE("decartSquare"),
    KEYS_TO_EXCITEMENT("keysToExcitement"),
    CHOOSE("local_chose"),
    CHOOSE_OPTIONAL("optianal_btn"),
    TEXT_BOLD_CHOSE("local_textBold"),
    DELIGHT("delight"),
    REWRITE_SCENE("rewriteScen"),
    DOLL("doll"),
    BODY_MAP("bodyMap"),
    BELIEFS("contrBeliefs"),
    CHOOSE_PROBLEM("choose_problem"),
    BRIDGE("bridge"),
    MESSAGE_FOR_PENIS("messageForPenis"),
    DIRTY_TALK("dirtyTalk"),
    GREEN_LIST("green_list"),
    EIGHT_MIRRORS("eightMirrors"),
    FORBIDDEN_FRUIT("forbiddenFruit"),
    TIMER("timer"),
    WORKING_HOURS("workingHours"),
    WORKING_HOURS_STEP("wh_step"),
    WORKING_HOURS_CHART_STEP("whc_step");

    companion object {
        // Matches by substring in either direction, in a fixed order; unknown values fall back to TEXT_BOLD.
        fun getTypeByValue(value: String): PracticeStepType {
            return when {
                // Because either direction counts, a short input can match several keys; for
                // example, "text" is a substring of "textRegular" and "textBold", so this first
                // branch claims it as TEXT_REGULAR.
                value.contains(TEXT_REGULAR.practiceType) || TEXT_REGULAR.practiceType.contains(value) -> TEXT_REGULAR
                (value == TEXT_BOLD_CHOSE.practiceType || TEXT_BOLD_CHOSE.equals(value)) -> TEXT_BOLD_CHOSE
                value.contains(DOLL.practiceType) || DOLL.practiceType.contains(value) -> DOLL
                value.contains(BELIEFS.practiceType) || BELIEFS.practiceType.contains(value) -> BELIEFS
                value.contains(CHOOSE_PROBLEM.practiceType) || CHOOSE_PROBLEM.practiceType.contains(value) -> CHOOSE_PROBLEM
                value.contains(TEXT_BOLD.practiceType) || TEXT_BOLD.practiceType.contains(value) -> TEXT_BOLD
                value.contains(AUDIO.practiceType) || AUDIO.practiceType.contains(value) -> AUDIO
                // An input of "green" fits both "greenPractice" and "green_list", and it resolves
                // to GREEN because this branch comes before GREEN_LIST.
                value.contains(GREEN.practiceType) || GREEN.practiceType.contains(value) -> GREEN
                value.contains(HERO.practiceType) || HERO.practiceType.contains(value) -> HERO
                value.contains(DOMESTICS_DEBT.practiceType) || DOMESTICS_DEBT.practiceType.contains(value) -> DOMESTICS_DEBT
                value.contains(ACHIEVEMENT.practiceType) || ACHIEVEMENT.practiceType.contains(value) -> ACHIEVEMENT
                value.contains(DECART_SQUARE.practiceType) || DECART_SQUARE.practiceType.contains(value) -> DECART_SQUARE
                value.contains(THIRTY_SIX_QUESTION.practiceType) || THIRTY_SIX_QUESTION.practiceType.contains(value) -> THIRTY_SIX_QUESTION
                value.contains(KEYS_TO_EXCITEMENT.practiceType) || KEYS_TO_EXCITEMENT.practiceType.contains(value) -> KEYS_TO_EXCITEMENT
                // An input of "chose" is a substring of "local_chose" and lands here.
                value.contains(CHOOSE.practiceType) || CHOOSE.practiceType.contains(value) -> CHOOSE
                value.contains(DELIGHT.practiceType) || DELIGHT.practiceType.contains(value) -> DELIGHT
                value.contains(REWRITE_SCENE.practiceType) || REWRITE_SCENE.practiceType.contains(value) -> REWRITE_SCENE
                value.contains(BODY_MAP.practiceType) || BODY_MAP.practiceType.contains(value) -> BODY_MAP
                value.contains(MESSAGE_FOR_PENIS.practiceType) || MESSAGE_FOR_PENIS.practiceType.contains(value) -> MESSAGE_FOR_PENIS
                value.contains(BRIDGE.practiceType) || BRIDGE.practiceType.contains(value) -> BRIDGE
                value.contains(DIRTY_TALK.practiceType) || DIRTY_TALK.practiceType.contains(value) -> DIRTY_TALK
                value.contains(GREEN_LIST.practiceType) || GREEN_LIST.practiceType.contains(value) -> GREEN_LIST
                value.contains(EIGHT_MIRRORS.practiceType) || EIGHT_MIRRORS.practiceType.contains(value) -> EIGHT_MIRRORS
                value.contains(CHOOSE_OPTIONAL.practiceType) || CHOOSE_OPTIONAL.practiceType.contains(value) -> CHOOSE_OPTIONAL
                value.contains(FORBIDDEN_FRUIT.practiceType) || FORBIDDEN_FRUIT.practiceType.contains(value) -> FORBIDDEN_FRUIT
                value.contains(TIMER.practiceType) || TIMER.practiceType.contains(value) -> TIMER
                value.contains(WORKING_HOURS.practiceType) || WORKING_HOURS.practiceType.contains(value) -> WORKING_HOURS
                // An input of "step" is contained in both "wh_step" and "whc_step", and it
                // resolves to WORKING_HOURS_STEP because this branch is tested before the chart
                // variant.
                value.contains(WORKING_HOURS_STEP.practiceType) || WORKING_HOURS_STEP.practiceType.contains(value) -> WORKING_HOURS_STEP
                value.contains(WORKING_HOURS_CHART_STEP.practiceType) || WORKING_HOURS_CHART_STEP.practiceType.contains(value) -> WORKING_HOURS_CHART_STEP
                else -> TEXT_BOLD
            }
        }
    }
}
