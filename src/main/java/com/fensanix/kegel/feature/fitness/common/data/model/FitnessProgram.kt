/*
 * Serializable data holder for one fitness program, keyed by its property names.
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FitnessProgram(
    val difficultyLevel: Int,
    val equipment: String,
    val id: Int,
    val image: String,
    val name: String
)
