/*
 * Duration display state: Nothing before a result, Animation while the duration animates, and
 * Value once stopAnimation runs. durationSec is always readable and is zero for Nothing.
 */
package com.fensanix.kegel.feature.progresstracker.result.presenter.model

internal sealed class MeasurementAnimationState {

    abstract val durationSec: Int

    data object Nothing : MeasurementAnimationState() {
        override val durationSec: Int
            get() = 0

        override fun toString(): String = "Nothing"
    }

    data class Value(override val durationSec: Int) : MeasurementAnimationState()

    data class Animation(override val durationSec: Int) : MeasurementAnimationState()
}
