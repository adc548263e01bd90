/*
 * Serializable root model that groups all exercise stages and programs into one object.
 */
package com.fensanix.kegel.stretching.main.data.model

import kotlinx.serialization.Serializable

@Serializable
data class StretchingData(
    val exerciseStages: List<ExerciseStage>,
    val programs: List<Program>
)
