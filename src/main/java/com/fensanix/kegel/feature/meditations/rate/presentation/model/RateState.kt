/*
 * Tells whether meditation details have loaded. meditationName is shared across both states, but
 * NotInitialized throws on access, so callers must check for Initialized first.
 */
package com.fensanix.kegel.feature.meditations.rate.presentation.model

sealed class RateState {

    abstract val meditationName: String

    data class Initialized(override val meditationName: String, val imageUrl: String) :
        RateState()

    data object NotInitialized : RateState() {
        override val meditationName: String
            get() = error("Should not be called for NotInitialised state!")
    }
}
