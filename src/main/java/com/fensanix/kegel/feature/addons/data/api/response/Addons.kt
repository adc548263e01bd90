/*
 * Holds the response's four addon sections. None has a default, so each must appear.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class Addons(
    val fitness: Fitness,
    val meditation: Meditation,
    val sexology: Sexology,
    val stretching: Stretching
)
