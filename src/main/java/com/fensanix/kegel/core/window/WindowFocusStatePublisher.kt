/*
 * Declares the write side of window focus state, taking each new state.
 */
package com.fensanix.kegel.core.window

import com.fensanix.kegel.core.window.model.WindowFocusState

interface WindowFocusStatePublisher {
    fun publishFocusState(state: WindowFocusState)
}
