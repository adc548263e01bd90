/*
 * Declares 23 action constants grouped by STEP_1, STEP_2 and STEP_3 prefixes. Declaration order
 * fixes each ordinal, so inserting or reordering entries changes ordinal values wherever they are
 * stored or compared.
 */
package com.fensanix.kegel.screens.course.practice.delight

enum class DelightActions {
    STEP_1_INSTRUCTION,
    STEP_1_CHECKPOINT,
    STEP_1_STAY_ON_TRACK,
    STEP_1_INSTRUCTION_REPEAT,
    STEP_1_KEEP_GOING,
    STEP_1_MOVE_TO_STEP_2,
    STEP_1_INSTRUCTION_2,
    STEP_2_CHECKPOINT,
    STEP_2_STAY_ON_TRACK,
    STEP_2_INSTRUCTION_REPEAT,
    STEP_2_KEEP_GOING,
    STEP_2_CHECKPOINT_2,
    STEP_2_MOVE_TO_STEP_3,
    STEP_2_INSTRUCTION_3,
    STEP_2_DONT_RUSH,
    STEP_3_CHECKPOINT,
    STEP_3_STAY_ON_TRACK,
    STEP_3_INSTRUCTION_REPEAT,
    STEP_3_CHECKPOINT_2,
    STEP_3_KEEP_GOING,
    STEP_3_RECOMMENDATION,
    STEP_3_STAY_ON_TRACK_2,
    STEP_3_STAY_ON_TRACK_3
}
