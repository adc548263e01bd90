/*
 * Declares the fields that every concrete rest subclass must supply.
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * JSON names the concrete subclass under the "type" key, whatever discriminator the Json instance
 * configures.
 */
@JsonClassDiscriminator("type")
@Serializable
sealed class FitnessRest {
    abstract val audioUrl: String
    abstract val duration: Long
    abstract val editableDuration: Boolean
    abstract val id: String
    abstract val name: String
}
