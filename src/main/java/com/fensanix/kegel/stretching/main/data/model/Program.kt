/*
 * Serializable program record with an id, name, image, equipment, difficulty level and its ordered
 * exercise list.
 */
package com.fensanix.kegel.stretching.main.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Program(
    val difficultyLevel: Int,
    val equipment: String,
    val exercises: List<Exercise>,
    val id: Int,
    val image: String,
    val name: String
)
