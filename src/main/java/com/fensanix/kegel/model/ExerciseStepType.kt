/*
 * Defines a closed set of singleton step kinds. Each kind carries a fixed value from 0 to 1 in
 * quarter steps. The EXPAND and HOLD groups run from 0.25 up to 1.0, and COLLAPSE runs from 0.75
 * down to 0.0.
 */
package com.fensanix.kegel.model

sealed class ExerciseStepType(val value: Float) {
    object TRAIN_RELAX : ExerciseStepType(0.0f)

    sealed class EXPAND(value: Float) : ExerciseStepType(value) {
        object EXPAND_25 : EXPAND(0.25f)
        object EXPAND_50 : EXPAND(0.5f)
        object EXPAND_75 : EXPAND(0.75f)
        object EXPAND_100 : EXPAND(1.0f)
    }

    object RELAX : ExerciseStepType(0.0f)

    sealed class HOLD(value: Float) : ExerciseStepType(value) {
        object HOLD_25 : HOLD(0.25f)
        object HOLD_50 : HOLD(0.5f)
        object HOLD_75 : HOLD(0.75f)
        object HOLD_100 : HOLD(1.0f)
    }

    sealed class COLLAPSE(value: Float) : ExerciseStepType(value) {
        object COLLAPSE_75 : COLLAPSE(0.75f)
        object COLLAPSE_50 : COLLAPSE(0.5f)
        object COLLAPSE_25 : COLLAPSE(0.25f)
        object COLLAPSE_0 : COLLAPSE(0.0f)

    }

    /**
     * Returns only the object's own simple name, such as EXPAND_50, without the enclosing class
     * names.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
