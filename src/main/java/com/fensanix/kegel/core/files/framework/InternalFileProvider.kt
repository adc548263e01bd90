/*
 * Resolves download directories and video paths on Android, using the app's external files dir or,
 * when that is null, the internal files dir after logging an IOException to Crashlytics. The
 * folder and path methods both go through getDownloadFilesDir, so each call re-checks storage and
 * may log again.
 */
package com.fensanix.kegel.core.files.framework

import android.content.Context
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import java.io.File
import java.io.IOException

/**
 * [FileProvider] implementation backed by Android external storage.
 *
 * Prefers external files dir when available.
 * Falls back to internal files dir when the external files dir is null.
 */
class InternalFileProvider(
    private val context: Context,
    private val crashlyticsLogger: CrashlyticsLogger,
) : FileProvider {

    override fun getDownloadFilesDir(): File? {
        // Passing null asks for the root of the app-specific external files dir rather than a
        // typed subdirectory.
        val externalDir = context.getExternalFilesDir(null)
        if (externalDir != null) return externalDir

        crashlyticsLogger.recordException(
            IOException("External files dir is null, falling back to internal files dir."),
        )
        return context.filesDir
    }

    override fun getVideoFolder(folderName: String): File? {
        val dir = getDownloadFilesDir() ?: return null
        return File(dir.path + File.separator + folderName)
    }

    override fun getVideoFilePath(folderName: String, videoName: String): String? {
        val dir = getDownloadFilesDir() ?: return null
        // Paths are joined as plain strings, so folder "a" and video "b.mp4" under /x give
        // /x/a/b.mp4, and nothing is created on disk.
        return dir.path + File.separator + folderName + File.separator + videoName
    }

    override fun getVideoFile(parentFolder: File, fileName: String): File {
        return File(parentFolder, fileName)
    }
}
