package com.fensanix.kegel.framework.managers.vibration

import android.os.VibrationAttributes

abstract class VibrationHandler {

    private var nextHandler: VibrationHandler? = null

    protected fun getVibrationAttrs(): VibrationAttributes = VibrationAttributes.createForUsage(
        VibrationAttributes.USAGE_MEDIA
    )

    /**
     * Returns the handler just added, so a chain can be built as a.setNext(b).setNext(c).
     */
    fun setNext(handler: VibrationHandler): VibrationHandler {
        nextHandler = handler
        return handler
    }

    // Chain of responsibility: passes on to the next handler when this one can't vibrate
    fun handle(power: Float) {
        // Stops at the first handler that returns true; if none does, nothing vibrates.
        if (!doHandle(power)) {
            nextHandler?.handle(power)
        }
    }

    protected abstract fun doHandle(power: Float): Boolean
}
