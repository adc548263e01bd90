/*
 * Lists the screens of the rewrite-scenario practice as constants named by step and by part,
 * screen or variant, declared from STEP_1 to STEP_9. Ordinals follow declaration order, so
 * reordering constants changes ordinal values and any comparison built on them.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

enum class RewriteScenarioActions {
    STEP_1_PART_1_SCREEN_1,
    STEP_1_PART_1_SCREEN_2,
    STEP_1_PART_1_SCREEN_3,
    STEP_1_PART_2_SCREEN_1,
    STEP_1_PART_2_SCREEN_2,
    STEP_1_PART_2_SCREEN_3,
    STEP_1_PART_3_SCREEN_1,
    STEP_1_PART_3_SCREEN_2,
    STEP_1_PART_3_SCREEN_3,
    /**
     * Step 1 also holds recall and question entries between its third part and its part-4
     * variants.
     */
    STEP_1_RECALL_ONE_MORE,
    STEP_1_DO_YOU_HAVE_AT_LEAST_2_SITUATION,
    STEP_1_DO_YOU_HAVE_THE_SAME_TRIGGER,
    STEP_1_PART_4_VARIANT_1,
    STEP_1_PART_4_VARIANT_2,
    STEP_1_PART_4_VARIANT_3,
    STEP_2_PART_1_VARIANT_1,
    STEP_2_PART_1_VARIANT_2,
    STEP_2_PART_1_VARIANT_3,
    STEP_2_PART_2,
    STEP_2_PART_3,
    STEP_3_PART_1,
    STEP_3_PART_2,
    STEP_4_PART_1,
    STEP_4_PART_2,
    STEP_5_PART_1,
    STEP_5_PART_2,
    STEP_6_PART_1,
    STEP_6_PART_2,
    STEP_7_PART_1,
    STEP_7_PART_2,
    STEP_8_PART_1,
    STEP_8_PART_2,
    STEP_9
}
