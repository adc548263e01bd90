/*
 * Declares the read side: a flow of window focus states to observe.
 */
package com.fensanix.kegel.core.window

import com.fensanix.kegel.core.window.model.WindowFocusState
import kotlinx.coroutines.flow.Flow

interface WindowFocusStateSubscriber {
    val hasFocus: Flow<WindowFocusState>
}
