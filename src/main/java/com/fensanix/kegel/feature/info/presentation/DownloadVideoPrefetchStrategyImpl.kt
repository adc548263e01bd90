/*
 * Prefetch strategy that downloads only the video at the given index through VideoDownloadUseCase
 * and discards the result.
 */
package com.fensanix.kegel.feature.info.presentation

import com.fensanix.kegel.feature.info.domain.usecase.VideoDownloadUseCase

class DownloadVideoPrefetchStrategyImpl(
    private val videoDownloadUseCase: VideoDownloadUseCase,
) : DownloadVideoPrefetchStrategy {
    override suspend fun prefetchVideo(index: Int) {
        videoDownloadUseCase.invoke(index)
    }
}
