/*
 * Clears the stored checklist video map, then deletes every file under the video_assets folder,
 * all on the IO dispatcher.
 */
package com.fensanix.kegel.domain.usecase.assets

import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import java.io.File
import kotlinx.coroutines.withContext

class DeleteDownloadedMediaUseCase(
    private val fileProvider: FileProvider,
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke() {
        withContext(dispatcherProvider.io) {
            // The map is emptied first, so it is cleared even when the folder lookup returns null.
            storage.checklistVideos = emptyMap()
            fileProvider.getFileFolder("video_assets")?.let { folder ->
                deleteFilesRecursively(folder)
            }
        }
    }

    /**
     * Deletes depth-first but only removes files, so the directory tree itself stays in place; a
     * null listing is skipped.
     */
    private fun deleteFilesRecursively(directory: File) {
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                deleteFilesRecursively(file)
            } else {
                file.delete()
            }
        }
    }
}
