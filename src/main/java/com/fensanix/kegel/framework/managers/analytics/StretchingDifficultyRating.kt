/*
 * Difficulty ratings whose toString yields a readable label, so Hard becomes "Too hard".
 */
package com.fensanix.kegel.framework.managers.analytics

enum class StretchingDifficultyRating(private val ratingName: String) {
    Easy("Too easy"),
    Fine("Fine"),
    Hard("Too hard");

    override fun toString(): String {
        return ratingName
    }
}
