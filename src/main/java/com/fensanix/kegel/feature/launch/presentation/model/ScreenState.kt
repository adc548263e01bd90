/*
 * Launch screen state: Loading or Error, where Error also carries a user id; toSameState keeps the
 * current subtype and replaces only the progress flag.
 */
package com.fensanix.kegel.feature.launch.presentation.model

sealed class ScreenState {

    abstract val isProgressVisible: Boolean

    data class Loading(
        override val isProgressVisible: Boolean,
    ) : ScreenState()

    data class Error(
        override val isProgressVisible: Boolean,
        val userId: String,
    ) : ScreenState()

    fun toSameState(isProgressVisible: Boolean): ScreenState {
        return when (this) {
            is Loading -> Loading(isProgressVisible)
            is Error -> copy(isProgressVisible = isProgressVisible)
        }
    }
}
