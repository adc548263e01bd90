/*
 * Enumerates app lifecycle phases, named after the Android lifecycle callbacks.
 */
package com.fensanix.kegel.core.app.domain.model

enum class AppState {
    Created,
    Started,
    Resumed,
    Paused,
    Stopped,
}
