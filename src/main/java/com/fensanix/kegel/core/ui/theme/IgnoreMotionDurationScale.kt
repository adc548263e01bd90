/*
 * Supplies a fixed motion duration scale of 1, so animations that read it keep their unscaled
 * length.
 */
package com.fensanix.kegel.core.ui.theme

import androidx.compose.ui.MotionDurationScale

object IgnoreMotionDurationScale : MotionDurationScale {
    override val scaleFactor: Float = 1f
}
