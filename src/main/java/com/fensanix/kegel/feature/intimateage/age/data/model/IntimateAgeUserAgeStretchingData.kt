package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys; renaming one changes the expected format.
 */
@Serializable
data class IntimateAgeUserAgeStretchingData(
    val sessions: Int,
    val streak: Int,
    val ageDelta: Float, // - (means negative AgeDelta) + (means positive AgeDelta)
    val summary: String,
)
