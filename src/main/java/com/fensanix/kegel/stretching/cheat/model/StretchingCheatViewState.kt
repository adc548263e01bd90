/*
 * Holds a completion count, which starts at zero in the initial state.
 */
package com.fensanix.kegel.stretching.cheat.model

data class StretchingCheatViewState(
    val completesCount: Int,
) {

    companion object {

        val init = StretchingCheatViewState(
            completesCount = 0
        )
    }
}
