/*
 * Implements the stretching workout debug initializer as a no-op that never uses the layout or the
 * click callback it receives.
 */
package com.fensanix.kegel.debug

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.stretching.debug.StretchingWorkoutDebugInitializer

class StretchingWorkoutDebugInitializerImpl : StretchingWorkoutDebugInitializer {

    override fun initialize(rootConstraintLayout: ConstraintLayout, onClick: (View) -> Unit) {
    }
}
