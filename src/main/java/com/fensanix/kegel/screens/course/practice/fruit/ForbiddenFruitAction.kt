/*
 * Lists the step states of a five-stage practice: each stage has instruction and timer states,
 * stages one to four have a move to the next stage, and shared states cover timer, checkpoint,
 * failure, repeat, recommendation and end.
 */
package com.fensanix.kegel.screens.course.practice.fruit

enum class ForbiddenFruitAction {
    STEP_1_INSTRUCTION,
    STEP_1_TIMER,
    STEP_1_MOVE_TO_STAGE_2,
    STEP_2_INSTRUCTION,
    STEP_2_TIMER,
    STEP_2_MOVE_TO_STAGE_3,
    STEP_3_INSTRUCTION,
    STEP_3_TIMER,
    STEP_3_MOVE_TO_STAGE_4,
    STEP_4_INSTRUCTION,
    STEP_4_TIMER,
    STEP_4_MOVE_TO_STAGE_5,
    STEP_5_INSTRUCTION,
    STEP_5_TIMER,
    STEP_TIMER_NOT_YET,
    STEP_CHECKPOINT,
    STEP_TIMES_UP_FAILED_CHECKPOINT,
    STEP_FAILED_CHECKPOINT,
    STEP_REPEAT_STAGE,
    STEP_FAILED_RECOMMENDATION,
    STEP_PRACTICE_OVER,
    STEP_SUCCESS_RECOMMENDATION
}
