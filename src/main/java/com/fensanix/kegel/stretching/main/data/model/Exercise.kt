package com.fensanix.kegel.stretching.main.data.model

import kotlinx.serialization.Serializable

/**
 * Exercise model.
 */
@Serializable
data class Exercise(
    val stages: List<String>
)
