/*
 * Names three explanation stages in declaration order, with ordinals 0 to 2.
 */
package com.fensanix.kegel.screens.storychecklist

enum class PFMusclesExplanationState {
    EXPLANATION_PART_ONE,
    EXPLANATION_PART_TWO,
    EXPLANATION_PART_THREE;
}
