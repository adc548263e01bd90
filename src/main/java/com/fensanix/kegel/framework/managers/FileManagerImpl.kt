/*
 * Writes files and deletes directories on the IO dispatcher. Directories to delete are resolved
 * through the file provider, and write failures are reported to crash logging.
 */
package com.fensanix.kegel.framework.managers

import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext

class FileManagerImpl(
    private val fileProvider: FileProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val crashlyticsLogger: CrashlyticsLogger,
) : FileManager {

  override suspend fun saveBytesToFileFromScratch(filename: String, data: ByteArray, fileFolder: File): String? = withContext(dispatcherProvider.io) {
    val file = File(fileFolder, filename)
    try {
      if (fileFolder.exists().not()) {
        fileFolder.mkdirs()
      }
      // An existing file is overwritten, not appended to.
      file.apply { writeBytes(data) }.path
    } catch (e: IOException) {
      // Only an IOException is handled here: the partial file is removed and null is returned.
      crashlyticsLogger.recordException(e)
      file.delete()
      null
    }
  }

  override suspend fun deleteDirectory(path: String): Unit = withContext(dispatcherProvider.io) {
    val result = fileProvider.getFileFolder(path)
    // A path that cannot be resolved is ignored.
    result?.deleteRecursively()
  }
}
