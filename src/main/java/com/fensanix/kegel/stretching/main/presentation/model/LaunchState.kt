/*
 * Launch button state: idle by default, or carrying an integer progress.
 */
package com.fensanix.kegel.stretching.main.presentation.model

sealed class LaunchState {
    object DEFAULT : LaunchState()
    data class PROGRESS(val progress: Int) : LaunchState()
}
