/*
 * Declares a suspending download into a directory, returning the file path or null.
 */
package com.fensanix.kegel.framework.managers

import com.fensanix.kegel.common.managers.data.FileUrl

interface FileDownloadManager {

  suspend fun download(url: FileUrl, downloadDirectoryPath: String): String?
}
