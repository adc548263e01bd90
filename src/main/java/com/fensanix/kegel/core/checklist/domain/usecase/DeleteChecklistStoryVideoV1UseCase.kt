/*
 * Deletes old story video files from the video_assets folder once, and records that it is done
 * through the repository flag. It returns early if the flag is already set or the folder is
 * missing. It keeps only the files whose names are in the repository's old name list. Cancellation
 * is rethrown, while other delete errors are mapped and dropped.
 */
package com.fensanix.kegel.core.checklist.domain.usecase

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.checklist.domain.repository.ChecklistStoryVideoV1Repository
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DeleteChecklistStoryVideoV1UseCase(
    private val fileProvider: FileProvider,
    private val repository: ChecklistStoryVideoV1Repository,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Runs on the IO dispatcher and returns Unit on every path, so callers never see the outcome.
     */
    suspend operator fun invoke(): Unit = withContext(dispatcherProvider.io) {
        if (repository.getIsVideoDeleted()) return@withContext

        // A null folder returns without setting the flag, so the next call tries again.
        val videoFolder = fileProvider.getFileFolder("video_assets")
            ?: return@withContext

        val oldStoryVideoNameList = repository.getOldStoryVideoNameList().map { v1VideoName ->
            v1VideoName.videoName
        }

        // A null from listFiles() also returns without setting the flag.
        val videoFileList = videoFolder.listFiles()?.filter { file ->
            oldStoryVideoNameList.contains(file.name)
        } ?: return@withContext

        if (videoFileList.isEmpty()) {
            repository.setIsVideoDeleted()
            return@withContext
        }

        // delete files
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val deleteResult = try {
            // Every file is tried even if one returns false; a result such as [true, false] leaves
            // the flag unset, so the next call tries again.
            Ok(videoFileList.map { file -> file.delete() })
        } catch (e: Throwable) {
            Err(e)
        }
        // cancellation is propagated instead of being mapped to a failure
        if (deleteResult.isErr && deleteResult.error is CancellationException) {
            throw deleteResult.error
        }
        // The mapped failure is not returned or stored; only success can set the flag.
        deleteResult.mapError { error -> mapper.map(error) }
            .onSuccess { deletedFileList ->
                if (deletedFileList.all { deleted -> deleted }) {
                    repository.setIsVideoDeleted()
                }
            }
    }
}
