/*
 * Lists every action a five-step guided practice flow can emit, as a sealed hierarchy so that a
 * `when` over it can be exhaustive. Steps 1 to 4 each have instruction, checkpoint, stay-on-track,
 * keep-going and move-to-next-step variants. Step 5 replaces the move with a recommendation and
 * adds a second stay-on-track. Instruction and repeat variants are classes that carry body text
 * and a stage number string, while the rest are singletons with no payload.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import com.fensanix.kegel.common.text.NativeText

sealed class BridgeActions {

    /**
     * Step 1 alone has three instruction variants, while steps 2 to 4 each have one plus a repeat.
     */
    class STEP_1_INSTRUCTION(val body: NativeText, val stageNumber: String): BridgeActions()
    class STEP_1_INSTRUCTION_2(val body: NativeText, val stageNumber: String): BridgeActions()
    class STEP_1_INSTRUCTION_REPEAT(val body: NativeText, val stageNumber: String): BridgeActions()
    object STEP_1_CHECKPOINT: BridgeActions()
    object STEP_1_STAY_ON_TRACK: BridgeActions()
    object STEP_1_KEEP_GOING: BridgeActions()
    object STEP_1_MOVE_TO_STEP_2: BridgeActions()

    class STEP_2_INSTRUCTION_3(val body: NativeText, val stageNumber: String): BridgeActions()
    class STEP_2_INSTRUCTION_REPEAT(val body: NativeText, val stageNumber: String): BridgeActions()
    object STEP_2_CHECKPOINT: BridgeActions()
    object STEP_2_STAY_ON_TRACK: BridgeActions()
    object STEP_2_KEEP_GOING: BridgeActions()
    object STEP_2_MOVE_TO_STEP_3: BridgeActions()

    class STEP_3_INSTRUCTION_4(val body: NativeText, val stageNumber: String): BridgeActions()
    class STEP_3_INSTRUCTION_REPEAT(val body: NativeText, val stageNumber: String): BridgeActions()
    object STEP_3_CHECKPOINT: BridgeActions()
    object STEP_3_STAY_ON_TRACK: BridgeActions()
    object STEP_3_KEEP_GOING: BridgeActions()
    object STEP_3_MOVE_TO_STEP_4: BridgeActions()

    class STEP_4_INSTRUCTION_5(val body: NativeText, val stageNumber: String): BridgeActions()
    class STEP_4_INSTRUCTION_REPEAT(val body: NativeText, val stageNumber: String): BridgeActions()
    object STEP_4_CHECKPOINT: BridgeActions()
    object STEP_4_STAY_ON_TRACK: BridgeActions()
    object STEP_4_KEEP_GOING: BridgeActions()
    object STEP_4_MOVE_TO_STEP_5: BridgeActions()

    /**
     * Step 5 has no first-time instruction variant, only the repeat.
     */
    class STEP_5_INSTRUCTION_REPEAT(val body: NativeText, val stageNumber: String): BridgeActions()
    object STEP_5_CHECKPOINT: BridgeActions()
    object STEP_5_STAY_ON_TRACK: BridgeActions()
    object STEP_5_STAY_ON_TRACK_2: BridgeActions()
    object STEP_5_KEEP_GOING: BridgeActions()
    object STEP_5_RECOMMENDATION: BridgeActions()

    object STEP_CHOOSE_PROBLEM: BridgeActions()
    object STEP_NO_PROBLEM: BridgeActions()
}
