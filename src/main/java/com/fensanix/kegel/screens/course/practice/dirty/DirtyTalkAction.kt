/*
 * Defines a fixed set of action constants, grouped by prefix into a phrase-writing action and
 * three numbered stages, each with instruction, checkpoint and stay-on-track entries.
 */
package com.fensanix.kegel.screens.course.practice.dirty

enum class DirtyTalkAction {
    STEP_WRITE_PHRASES,
    STEP_1_INSTRUCTION,
    STEP_1_CHECKPOINT,
    STEP_1_STAY_ON_TRACK,
    STEP_1_INSTRUCTION_REPEAT_INIT,
    STEP_1_INSTRUCTION_REPEAT,
    STEP_1_MOVE_TO_STAGE_2,
    STEP_1_INSTRUCTION_2,
    STEP_2_INSTRUCTION,
    STEP_2_CHECKPOINT,
    STEP_2_STAY_ON_TRACK,
    STEP_2_INSTRUCTION_REPEAT,
    STEP_2_MOVE_TO_STAGE_3,
    STEP_2_INSTRUCTION_3,
    STEP_3_INSTRUCTION,
    STEP_3_CHECKPOINT,
    STEP_3_STAY_ON_TRACK,
    STEP_3_INSTRUCTION_2,
    STEP_3_RECOMMENDATION
}
