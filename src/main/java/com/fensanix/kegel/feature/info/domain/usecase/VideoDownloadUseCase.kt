/*
 * Looks up the repository item at an index and asks the VideoLoader to load it only if it is not
 * already downloaded, returning the loader's result. VideoInfoStoryViewModel treats a null result
 * as a failed download.
 */
package com.fensanix.kegel.feature.info.domain.usecase

import com.fensanix.kegel.feature.info.domain.loader.VideoLoader
import com.fensanix.kegel.feature.info.domain.model.DownloadedVideoUriItem
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository

class VideoDownloadUseCase(
    private val videoLoader: VideoLoader,
    private val repository: InfoVideoRepository,
) {
    suspend operator fun invoke(index: Int): DownloadedVideoUriItem? {
        val item = repository.items[index]
        return videoLoader.loadVideoIfNotDownloaded(item)
    }
}
