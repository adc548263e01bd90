/*
 * Difficulty levels with one-based indexes, printed as lowercase names.
 */
package com.fensanix.kegel.feature.fitness.common.model

enum class DifficultyLevel(val index: Int) {
    BEGINNER(1), INTERMEDIATE(2), ADVANCED(3);

    override fun toString(): String = name.lowercase()

    companion object {
        // Linear search: for example, 2 gives INTERMEDIATE, while 0 or 4 gives null.
        fun fromIndexOrNull(index: Int): DifficultyLevel? = entries.firstOrNull {
            it.index == index
        }
    }
}
