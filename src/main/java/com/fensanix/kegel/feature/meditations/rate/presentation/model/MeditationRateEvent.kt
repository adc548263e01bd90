/*
 * One-shot outcomes of rating: GoBack for a top rating, otherwise Comment carrying rating and
 * name.
 */
package com.fensanix.kegel.feature.meditations.rate.presentation.model

internal sealed class MeditationRateEvent {
    data object GoBack : MeditationRateEvent()
    data class Comment(val rating: Int, val meditationName: String) : MeditationRateEvent()
}
