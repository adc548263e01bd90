/*
 * Serializable FitnessRest subtype holding an id, name, audio URL, duration and a flag for whether
 * the duration is editable; when encoded as a FitnessRest, its type discriminator is "exercise".
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("exercise")
data class FitnessRestStage(
    override val id: String,
    override val name: String,
    override val audioUrl: String,
    override val duration: Long,
    override val editableDuration: Boolean,
) : FitnessRest()
