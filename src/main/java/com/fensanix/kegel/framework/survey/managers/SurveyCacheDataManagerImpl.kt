/*
 * Manages the survey cache in the relative directory "cache/survey". downloadArchive first
 * downloads the archive into that directory, then resolves the same folder through FileProvider as
 * the extraction target, and then unpacks the .tar.gz into it. deleteCache removes the directory
 * by the same relative path. Because all three steps share the one constant, a change to
 * SURVEY_CACHE_FILES_DIRECTORY moves the download, extraction and deletion together.
 */
package com.fensanix.kegel.framework.survey.managers

import com.fensanix.kegel.common.managers.data.FileUrl
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.framework.archive.ArchiveManager
import com.fensanix.kegel.framework.managers.FileDownloadManager
import com.fensanix.kegel.framework.managers.FileManager

class SurveyCacheDataManagerImpl(
    private val fileDownloadManager: FileDownloadManager,
    private val fileProvider: FileProvider,
    private val archiveManager: ArchiveManager,
    private val fileManager: FileManager
) : SurveyCacheDataManager {
    override suspend fun downloadArchive(archiveUrl: String): String? {
        val archivePath = fileDownloadManager.download(
            url = FileUrl.of(archiveUrl),
            downloadDirectoryPath = SURVEY_CACHE_FILES_DIRECTORY,
        )

        // Resolved after the download has finished, so a download can already be on disk when this
        // step yields a null path.
        val extractionPath = fileProvider.getFileFolder(folderName = SURVEY_CACHE_FILES_DIRECTORY).path

        // A failed download or an unresolvable folder gives null, and no extraction is attempted.
        if (archivePath == null || extractionPath == null) {
            return null
        }

        // Whatever unzipTarGz returns, null included, is passed straight back to the caller.
        return archiveManager.unzipTarGz(
            archivePath = archivePath,
            outputPath = extractionPath
        )
    }

    override suspend fun deleteCache() {
        fileManager.deleteDirectory(path = SURVEY_CACHE_FILES_DIRECTORY)
    }
}

private const val DEFAULT_CACHE_FILES_DIRECTORY = "cache"
/**
 * Expands to "cache/survey".
 */
private const val SURVEY_CACHE_FILES_DIRECTORY = "$DEFAULT_CACHE_FILES_DIRECTORY/survey"
