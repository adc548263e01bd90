/*
 * A serializable record pairing an id and video URL with a numeric duration.
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FitnessTutorial(
    val duration: Long,
    val id: String,
    val videoUrl: String,
)
