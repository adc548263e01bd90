/*
 * Difficulty levels with stable indexes from 1 to 3, printed in lowercase, with both strict and
 * nullable lookups by index.
 */
package com.fensanix.kegel.core.stretching.domain.model

enum class DifficultyLevel(val index: Int) {
    BEGINNER(1),
    INTERMEDIATE(2),
    ADVANCED(3);

    override fun toString(): String = name.lowercase()

    companion object {
        fun fromIndex(index: Int): DifficultyLevel {
            // An unknown index, such as 0 or 4, throws IllegalArgumentException.
            return requireNotNull(fromIndexOrNull(index))  { "Unknown DifficultyLevel index: $index" }
        }

        fun fromIndexOrNull(index: Int): DifficultyLevel? = entries.firstOrNull { it.index == index }
    }
}
