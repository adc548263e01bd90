/*
 * Declares one call that reports a user's difficulty comment.
 */
package com.fensanix.kegel.stretching.difficulty.comment.analytics

interface StretchingCommentDifficultyAnalyticsSender {
    fun sendCommentEvent(comment: String)
}
