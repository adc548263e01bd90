package com.fensanix.kegel.core.files.framework

import java.io.File

/**
 * Abstraction over file system access for download-related file operations.
 * Encapsulates the choice between external and internal storage paths.
 */
interface FileProvider {

    /**
     * Returns the base directory for downloaded files.
     * Prefers external files dir, falls back to internal if external is unavailable.
     */
    fun getDownloadFilesDir(): File?

    /**
     * Returns the folder for video files under the given folder name.
     */
    fun getVideoFolder(folderName: String): File?

    /**
     * Returns the file path for a video file.
     */
    fun getVideoFilePath(folderName: String, videoName: String): String?

    /**
     * Returns the [File] for a video under the given parent folder.
     */
    fun getVideoFile(parentFolder: File, fileName: String): File
}
