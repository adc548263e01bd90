/*
 * Preloads the story videos by fetching their list and passing each item, in list order, to the
 * loader's download-if-missing call.
 */
package com.fensanix.kegel.feature.intimateage.common.domain.usecase

import com.fensanix.kegel.feature.info.domain.loader.VideoLoader
import com.fensanix.kegel.feature.intimateage.common.domain.repository.IntimateAgeStoryVideoRepository
import com.github.michaelbull.result.get

class IntimateAgePreloadStoryVideoUseCase(
    private val repository: IntimateAgeStoryVideoRepository,
    private val videoLoader: VideoLoader,
) {
    suspend operator fun invoke() {
        // get() yields null for an Err, so a failed fetch ends the call without loading anything.
        val videos = repository.getStoryVideos().get() ?: return
        videos.forEach {
            videoLoader.loadVideoIfNotDownloaded(it)
        }
    }
}
