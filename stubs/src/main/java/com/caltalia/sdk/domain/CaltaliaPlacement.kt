// Stand-in for the Caltalia billing SDK's paywall placement (CaltaliaListener.placementsDidFullyLoad).
package com.caltalia.sdk.domain

data class CaltaliaPlacement(
    val identifier: String,
    val productIds: List<String> = emptyList(),
)
