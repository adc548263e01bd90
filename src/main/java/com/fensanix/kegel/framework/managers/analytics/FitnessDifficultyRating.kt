/*
 * Lists the user's ratings of workout difficulty; toString returns the label, so Hard prints as
 * "Too hard".
 */
package com.fensanix.kegel.framework.managers.analytics

enum class FitnessDifficultyRating(private val ratingName: String) {
    Easy("Too easy"),
    Fine("Fine"),
    Hard("Too hard");

    override fun toString(): String = ratingName
}
