/*
 * Bundles a named exercise's steps with a repeat count that can change after creation.
 */
package com.fensanix.kegel.model

data class Exercise(
    val name: String,
    val nameLocalized: Int,
    val steps: List<Step>,
    var repeatCount: Int
)
