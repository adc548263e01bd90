/*
 * Describes media-URI changes. Init and Update carry a URI, and Update also carries a Default or
 * Clip duration. NoChanges and NotInitialized pass an empty URI to the base class.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class MediaUriState(open val uri: String) {

    data class Init(
        override val uri: String
    ) : MediaUriState(uri)

    data class Update(
        override val uri: String,
        val duration: Duration
    ) : MediaUriState(uri)

    data object NoChanges : MediaUriState("")
    data object NotInitialized : MediaUriState("")

    sealed class Duration {
        data object Default : Duration()
        data class Clip(val value: Long) : Duration()
    }
}
