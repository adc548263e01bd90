/*
 * Pairs each difficulty level with a numeric index and looks levels up by it; toString gives the
 * lowercase name, e.g. "beginner".
 */
package com.fensanix.kegel.core.fitness.domain.model

enum class DifficultyLevel(val index: Int) {
    BEGINNER(1),
    INTERMEDIATE(2),
    ADVANCED(3);

    override fun toString(): String = name.lowercase()

    companion object {
        // Throws for any index outside 1–3.
        fun fromIndex(index: Int) = fromIndexOrNull(index)
            ?: throw IllegalArgumentException("Unknown DifficultyLevel index: $index")

        fun fromIndexOrNull(index: Int) = DifficultyLevel.entries.find { it.index == index }
    }
}
