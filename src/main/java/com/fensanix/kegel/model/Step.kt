/*
 * Bundles a step's type, mutable Long duration, two coordinate pairs, vibration and stepName.
 */
package com.fensanix.kegel.model

data class Step(
    val stepType: ExerciseStepType,
    var duration: Long,
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val vibration: Vibro,
    val stepName: Int
)
