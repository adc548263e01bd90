/*
 * Wraps a single difficulty level integer in a data class.
 */
package com.fensanix.kegel.screens.main.trainig.data

data class DifficultyData(
    val currentDifficultyLevel: Int
)
