/*
 * Contract for reporting the free-text difficulty comment to analytics.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.analytics

interface FitnessCommentDifficultyAnalyticsSender {

    fun sendCommentEvent(comment: String)
}
