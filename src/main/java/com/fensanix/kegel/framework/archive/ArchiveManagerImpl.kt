/*
 * Extracts a .tar.gz archive into a directory on the IO dispatcher, returning the output path on
 * success or null on failure. Bytes flow through a Sentry-instrumented file stream, a GZIP decoder
 * and a tar reader. macOS resource folders and dot-prefixed path segments are skipped. Any entry
 * resolving outside the output directory aborts extraction and deletes that directory, and IO
 * errors are sent to Crashlytics.
 */
package com.fensanix.kegel.framework.archive

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.withContext
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream

private const val CRASHLYTICS_MESSAGE = "ArchiveManager unzipTarGz error"

internal class ArchiveManagerImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val crashlyticsLogger: CrashlyticsLogger
) : ArchiveManager {

    override suspend fun unzipTarGz(archivePath: String, outputPath: String) =
        withContext(dispatcherProvider.io) {
            val archive = File(archivePath)
            val outputDir = File(outputPath)

            // A missing archive returns null before the output directory is created.
            if (!archive.exists()) return@withContext null
            outputDir.mkdirs()

            try {
                // Not wrapped in use itself; closing the GZIPInputStream also closes this stream.
                val fis = SentryFileInputStream.Factory.create(FileInputStream(archive), archive)
                GZIPInputStream(fis).use { gzipStream ->
                    TarArchiveInputStream(gzipStream).use { tarStream ->

                        generateSequence { tarStream.nextEntry }.forEach { entry ->
                            val entryName = entry.name.removePrefix("./")
                            if (entryName.contains("__MACOSX")) return@forEach

                            // A segment like ".DS_Store" in "docs/.DS_Store" skips the entry, but
                            // a lone "." has length 1 and passes, so "a/./b" is still extracted.
                            val isOsMetadataFile =
                                entryName.split("/")
                                    .any { it.startsWith(".") && it.length > 1 }
                            if (isOsMetadataFile) return@forEach

                            val outputFile = File(outputDir, entryName)
                            // Reject entries that would be written outside the output directory
                            val outputDirPath = outputDir.canonicalPath
                            // canonicalPath resolves ".." and symlinks: with output /data/out, the
                            // entry "../evil" becomes /data/evil and fails both checks below.
                            val outputFilePath = outputFile.canonicalPath
                            // Equality admits the root entry itself, and the separator suffix
                            // stops /data/out2 from passing as inside /data/out.
                            if (outputFilePath != outputDirPath &&
                                !outputFilePath.startsWith(outputDirPath + File.separator)
                            ) {
                                // Deletes the whole output directory, including files from earlier
                                // entries and anything already there.
                                outputDir.deleteRecursively()
                                return@withContext null
                            }

                            if (entry.isDirectory) {
                                outputFile.mkdirs()
                            } else {
                                outputFile.parentFile?.mkdirs()
                                // copyTo stops at the current entry's end, because the tar stream
                                // reports end of data at each entry boundary; existing files are
                                // overwritten.
                                SentryFileOutputStream.Factory.create(FileOutputStream(outputFile), outputFile)
                                    .use { fos -> tarStream.copyTo(fos) }
                            }
                        }
                    }
                }
            } catch (exception: IOException) {
                // Only IOException is caught; the cause is wrapped under a fixed message before
                // logging.
                crashlyticsLogger.recordException(IllegalStateException(CRASHLYTICS_MESSAGE, exception))
                return@withContext null
            }

            // Returns the caller's path string unchanged, not its canonical form.
            outputPath
        }
}
