/*
 * Lists six step constants, STEP_1 to STEP_6, holding no other data.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

enum class PracticeBeliefsStepType {
    STEP_1,
    STEP_2,
    STEP_3,
    STEP_4,
    STEP_5,
    STEP_6
}
