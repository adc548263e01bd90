/*
 * Declares a source for the story video list that returns either the items or a Failure, plus a
 * suspending reset.
 */
package com.fensanix.kegel.feature.intimateage.common.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.domain.model.VideoItem
import com.github.michaelbull.result.Result

interface IntimateAgeStoryVideoRepository {
    suspend fun getStoryVideos(): Result<List<VideoItem>, Failure>

    suspend fun reset()
}
