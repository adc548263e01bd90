/*
 * Contract for reporting a difficulty rating and a program level switch to analytics, with levels
 * given as integer indexes.
 */
package com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender

import com.fensanix.kegel.framework.managers.analytics.StretchingDifficultyRating

interface StretchingRateDifficultyAnalyticsSender {

    fun sentDifficultyRatingEvent(rating: StretchingDifficultyRating)

    fun sendDifficultyChangedEvent(
        prevDifficultyLevel: Int,
        nextDifficultyLevel: Int,
    )
}
