/*
 * Walks the repository's video list in order, marking each index as downloaded before loading it
 * and unmarking it when the loader gives no file path. Once every index is marked, it publishes
 * the all-content-available event.
 */
package com.fensanix.kegel.feature.info.domain.usecase

import com.fensanix.kegel.feature.info.domain.loader.VideoLoader
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoDownloadIndexRepository
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository

class DownloadAllVideoUseCase(
    private val videoLoader: VideoLoader,
    private val repository: InfoVideoRepository,
    private val infoVideoBusinessEventPublisher: InfoVideoBusinessEventPublisher,
    private val downloadIndexRepository: InfoVideoDownloadIndexRepository,
) {
    suspend operator fun invoke(nextIndex: Int) {
        // Skips the whole pass when the index just before nextIndex is already recorded; e.g.
        // nextIndex 3 returns early if index 2 is stored.
        if (downloadIndexRepository.getDownloadedIndexes().contains(nextIndex - 1)) return

        val videos = repository.items
        videos.forEachIndexed { index, item ->
            downloadIndexRepository.addDownloadIndex(index)
            val filepath = videoLoader.loadVideoIfNotDownloaded(item)
            if (filepath == null) downloadIndexRepository.removeDownloadIndex(index)
        }
        // Compares counts only; an empty list with no stored indexes also matches (0 == 0) and
        // publishes.
        if (downloadIndexRepository.getDownloadedIndexes().size == videos.size) {
            infoVideoBusinessEventPublisher.onAllVideoContentAvailable()
        }
    }
}
