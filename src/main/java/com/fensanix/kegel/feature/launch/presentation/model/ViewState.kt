/*
 * Wraps the current ScreenState; initial starts in Loading with progress hidden.
 */
package com.fensanix.kegel.feature.launch.presentation.model

data class ViewState(
    val state: ScreenState,
) {

    companion object {

        val initial: ViewState = ViewState(
            state = ScreenState.Loading(isProgressVisible = false),
        )
    }

}
