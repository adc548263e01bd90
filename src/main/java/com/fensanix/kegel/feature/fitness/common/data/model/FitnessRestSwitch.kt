/*
 * Serializable FitnessRest subtype with the same id, name, audio URL, duration and
 * editable-duration fields as FitnessRestStage; when encoded as a FitnessRest, its type
 * discriminator is "switchSide".
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("switchSide")
data class FitnessRestSwitch(
    override val id: String,
    override val name: String,
    override val audioUrl: String,
    override val duration: Long,
    override val editableDuration: Boolean,
) : FitnessRest()
