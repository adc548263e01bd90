/*
 * Declares a contract for adding debug controls to a stretching workout layout, sending their
 * clicks to a handler the caller supplies.
 */
package com.fensanix.kegel.stretching.debug

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

interface StretchingWorkoutDebugInitializer {

    fun initialize(
        rootConstraintLayout: ConstraintLayout,
        onClick: (View) -> Unit,
    )
}
