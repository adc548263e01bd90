/*
 * Downloads a file into a folder at most once. On the IO dispatcher it first reuses any existing
 * file whose name contains the URL's file name. Otherwise it fetches the bytes through the file
 * API and has the file manager write them. Failures give null, while cancellation still
 * propagates.
 */
package com.fensanix.kegel.framework.managers

import androidx.annotation.VisibleForTesting
import com.fensanix.kegel.common.data.FileApi
import com.fensanix.kegel.common.managers.data.FileUrl
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.mapError
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class FileDownloadManagerImpl(
    private val fileProvider: FileProvider,
    private val fileManager: FileManager,
    private val fileApi: FileApi,
    private val dispatcherProvider: DispatcherProvider,
) : FileDownloadManager {

  override suspend fun download(url: FileUrl, downloadDirectoryPath: String): String? = withContext(dispatcherProvider.io) {
    val filename = url.fileName
    // A folder the provider cannot resolve ends the download with null.
    val dir = fileProvider.getFileFolder(downloadDirectoryPath) ?: return@withContext null
    dir.mkdirs()
    // Matching is by substring, so a wanted name "a.zip" also matches an existing "data.zip.tmp".
    val file = dir.listFiles()?.find { it.name.contains(filename) }

    file?.let { return@withContext it.path }

    // An Err result or a missing response body both make get() return null, so nothing is saved.
    loadArchive(url)
        .get()
        ?.let {
          saveToStorage(filename, it, dir)
        }
  }

  private suspend fun loadArchive(url: FileUrl): Result<ByteArray?, Failure> {
    val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
    // Every throwable, cancellation included, is first captured as an Err.
    val result: Result<ByteArray?, Throwable> = try {
      Ok(
          fileApi.loadArchive(url.value)
              .body()
              ?.bytes()
      )
    } catch (e: Throwable) {
      Err(e)
    }
    // Cancellation is propagated instead of being mapped to a failure
    if (result.isErr && result.error is CancellationException) {
      throw result.error
    }
    // The remaining errors are mapped to Failure values, which download then discards.
    return result.mapError(mapper::map)
  }

  @VisibleForTesting
  suspend fun saveToStorage(filename: String, data: ByteArray, fileFolder: File): String? {
    return fileManager.saveBytesToFileFromScratch(filename, data, fileFolder)
  }
}
