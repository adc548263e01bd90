/*
 * Button state for launching: Default, or Progress holding an integer value.
 */
package com.fensanix.kegel.feature.fitness.main.presentation.model

sealed class LaunchState {
    object Default : LaunchState()
    data class Progress(val progress: Int) : LaunchState()
}
