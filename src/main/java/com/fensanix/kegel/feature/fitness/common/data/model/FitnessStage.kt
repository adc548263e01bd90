/*
 * Holds a list of stage strings that kotlinx.serialization can encode and decode.
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FitnessStage(
    val stages: List<String>,
)
