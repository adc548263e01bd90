/*
 * Holds default ripple alpha values for the focused and pressed states.
 */
package com.fensanix.kegel.core.ui.theme

object Ripple {
    const val DEFAULT_FOCUSED_ALPHA = 0.5f
    const val DEFAULT_PRESSED_ALPHA = 0.8f
}
