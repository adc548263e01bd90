/*
 * Keeps one window focus state, starting as Unfocused, that publishers replace and subscribers
 * observe as a flow.
 */
package com.fensanix.kegel.core.window

import com.fensanix.kegel.core.window.model.WindowFocusState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WindowFocusStateController : WindowFocusStatePublisher, WindowFocusStateSubscriber {

    private val _hasFocus: MutableStateFlow<WindowFocusState> =
        MutableStateFlow(WindowFocusState.Unfocused)

    override val hasFocus: Flow<WindowFocusState>
        get() = _hasFocus.asStateFlow()

    override fun publishFocusState(state: WindowFocusState) {
        // A state flow skips values equal to the current one, so publishing the same state again
        // emits nothing new.
        _hasFocus.update { state }
    }
}
