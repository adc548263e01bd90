/*
 * Builds folder and video paths under the directory the resolver returns, joined with the platform
 * separator.
 */
package com.fensanix.kegel.core.files.framework.provider

import com.fensanix.kegel.core.files.framework.resolver.DownloadDirResolver
import java.io.File

class InternalFileProvider(
    private val downloadDirResolver: DownloadDirResolver,
) : FileProvider {
    /**
     * Each access calls the resolver, so the base follows whatever it returns at that moment.
     */
    override val downloadFilesDir: File
        get() = downloadDirResolver.resolveDownloadDir()

    override fun getFileFolder(folderName: String): File =
        File(downloadFilesDir.path + File.separator + folderName)

    /**
     * Resolves the base anew on each call; e.g. base /d, folder f, video v.mp4 gives /d/f/v.mp4.
     */
    override fun getVideoFilePath(folderName: String, videoName: String): String =
        downloadFilesDir.path + File.separator + folderName + File.separator + videoName

    override fun getVideoFile(parentFolder: File, fileName: String): File =
        File(parentFolder, fileName)
}
