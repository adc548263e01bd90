/*
 * Holds a loading flag and a user id, with a shared starting value that is not loading.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.presentation.model

internal data class ErrorState(
    val isLoading: Boolean,
    val userId: String,
) {
    companion object {
        val initial = ErrorState(
            isLoading = false,
            userId = "",
        )
    }
}
