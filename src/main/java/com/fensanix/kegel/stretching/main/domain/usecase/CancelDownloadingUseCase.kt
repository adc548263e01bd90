/*
 * Cancels downloads in progress by delegating to VideoDownloadManager, keeping no state of its
 * own.
 */
package com.fensanix.kegel.stretching.main.domain.usecase

import com.fensanix.kegel.framework.managers.VideoDownloadManager

class CancelDownloadingUseCase(
    private val videoDownloadManager: VideoDownloadManager,
) {
    operator fun invoke() {
        videoDownloadManager.cancelCurrentDownloads()
    }
}
