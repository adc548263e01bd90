/*
 * Builds the navigation action that leads from the survey answer screen to the take-measurement
 * intro screen. The companion factory wraps both arguments in a private NavDirections. Its
 * actionId names the action resource, and its arguments property packs both values into a new
 * Bundle on every read. The outer class has a private constructor and is never instantiated; only
 * the companion is used.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import java.io.Serializable

class IntimateAgeSurveyAnswerFragmentDirections private constructor() {
    /**
     * Private, so the only way to build it is the companion factory.
     */
    private data class ActionIntimateAgeSurveyAnswerFragmentToIntimateAgeTakeMeasurementIntroFragment(
        val source: IntimateAgeFeatureEntryPointArg,
        val measureSource: IntimateAgeMeasureSourceArg
    ) : NavDirections {
        /**
         * The getter is re-evaluated on each access but always returns the same action resource
         * id.
         */
        override val actionId: Int
            get() = R.id.action_intimateAgeSurveyAnswerFragment_to_intimateAgeTakeMeasurementIntroFragment

        /**
         * Each read builds a new Bundle, putting "source" first and then "measureSource", each as
         * Parcelable when possible and otherwise as Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    // An unsupported type fails only when arguments is read, not when the action
                    // is created.
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The second argument is checked on its own, so the two values may be stored in
                // different ways.
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
                    result.putParcelable("measureSource", this.measureSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
                    result.putSerializable("measureSource", this.measureSource as Serializable)
                } else {
                    throw UnsupportedOperationException(IntimateAgeMeasureSourceArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is the NavDirections interface, so callers cannot see the private data
         * class or copy it; two actions built with equal arguments compare equal.
         */
        fun actionIntimateAgeSurveyAnswerFragmentToIntimateAgeTakeMeasurementIntroFragment(
            source: IntimateAgeFeatureEntryPointArg,
            measureSource: IntimateAgeMeasureSourceArg
        ): NavDirections {
            return ActionIntimateAgeSurveyAnswerFragmentToIntimateAgeTakeMeasurementIntroFragment(source, measureSource)
        }
    }
}
