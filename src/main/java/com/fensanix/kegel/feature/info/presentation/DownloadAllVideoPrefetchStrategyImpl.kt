/*
 * Prefetch strategy that forwards the requested index to DownloadAllVideoUseCase instead of
 * fetching one video through VideoDownloadUseCase.
 */
package com.fensanix.kegel.feature.info.presentation

import com.fensanix.kegel.feature.info.domain.usecase.DownloadAllVideoUseCase

class DownloadAllVideoPrefetchStrategyImpl(
    private val downloadAllVideoUseCase: DownloadAllVideoUseCase,
) : DownloadVideoPrefetchStrategy {
    override suspend fun prefetchVideo(index: Int) {
        downloadAllVideoUseCase.invoke(index)
    }
}
