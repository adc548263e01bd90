/*
 * Describes where downloaded folders and video files live; InternalFileProvider builds them under
 * a resolved download directory.
 */
package com.fensanix.kegel.core.files.framework.provider

import java.io.File

interface FileProvider {
    val downloadFilesDir: File
    fun getFileFolder(folderName: String): File
    fun getVideoFilePath(folderName: String, videoName: String): String
    fun getVideoFile(parentFolder: File, fileName: String): File
}
