/*
 * Declares the meditation progress store. Syncing and clearing report errors through a Result
 * carrying a Failure, while the per-activity writes return nothing and signal no outcome.
 */
package com.fensanix.kegel.feature.meditations.meditation.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface MeditationProgressRepository {

    suspend fun sync(): Result<Unit, Failure>

    suspend fun clearProgress(): Result<Unit, Failure>

    suspend fun updateActivityAsCompleted(activityId: Int)

    suspend fun setActivityPlayingTime(activityId: Int, playingTime: Long)

    suspend fun setActivityOpenedTime(activityId: Int, openedTime: Long)
}
