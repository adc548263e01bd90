/*
 * The two values a window focus state can take: Focused or Unfocused.
 */
package com.fensanix.kegel.core.window.model

enum class WindowFocusState {
    Focused,
    Unfocused,
}
