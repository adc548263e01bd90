/*
 * Immutable no-connection screen state; initial has loading off and an empty user id.
 */
package com.fensanix.kegel.nowifi.view.model

data class NoWiFiViewState(
    val isLoading: Boolean,
    val userId: String,
) {

    companion object {

        val initial = NoWiFiViewState(
            isLoading = false,
            userId = "",
        )
    }
}
