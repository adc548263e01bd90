/*
 * Sealed states for a media URI, which every subclass exposes through the shared uri property.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

sealed class MediaUriState(open val uri: String) {

    data class Init(override val uri: String) : MediaUriState(uri)

    /**
     * Update also carries a duration and whether this is the last exercise on its stage.
     */
    data class Update(
        override val uri: String,
        val duration: Long,
        val isLastExerciseOnStage: Boolean,
    ) : MediaUriState(uri)

    data object NotInitialized : MediaUriState("")

    data object NoChanges : MediaUriState("")
}
