/*
 * No-op workout debug initializer: initialize accepts the root layout and click handler but leaves
 * the layout unchanged and never calls the handler.
 */
package com.fensanix.kegel.feature.stretching.debug

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.stretching.debug.StretchingWorkoutDebugInitializer

internal class StretchingWorkoutDebugInitializerImpl : StretchingWorkoutDebugInitializer {

    override fun initialize(rootConstraintLayout: ConstraintLayout, onClick: (View) -> Unit) {
    }

}
