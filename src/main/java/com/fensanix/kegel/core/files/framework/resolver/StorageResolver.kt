/*
 * Picks the download base directory: the app's external files dir when it exists and has at least
 * minFreeSpaceBytes free, otherwise the internal files dir. Each fallback records an exception to
 * Crashlytics, and the low-space case first sets a custom key with the free byte count.
 * StatFsWrapper supplies that reading.
 */
package com.fensanix.kegel.core.files.framework.resolver

import android.content.Context
import com.fensanix.kegel.core.files.framework.model.ExternalStorageUnavailable
import com.fensanix.kegel.core.files.framework.model.InsufficientSpaceException
import com.fensanix.kegel.core.files.framework.wrapper.StatFsWrapper
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger
import java.io.File

/**
 * 300 MiB: 300 × 1024 × 1024 = 314,572,800 bytes.
 */
private const val DEFAULT_MIN_FREE_SPACE_BYTES = 300L * 1024L * 1024L
private const val AVAILABLE_BYTES_KEY = "Available bytes"

class StorageResolver(
    private val context: Context,
    private val statFsWrapper: StatFsWrapper,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val minFreeSpaceBytes: Long = DEFAULT_MIN_FREE_SPACE_BYTES,
) : DownloadDirResolver {
    override fun resolveDownloadDir(): File {
        val externalDir =
            context.getExternalFilesDir(null)
                ?: return fallbackToInternalStorage(ExternalStorageUnavailable())

        val availableBytes = statFsWrapper.getAvailableBytes(externalDir)

        // A null reading counts as too little space; e.g. 200 MiB free is below the 300 MiB
        // default and falls back.
        val hasEnoughSpace = availableBytes != null && availableBytes >= minFreeSpaceBytes
        return if (hasEnoughSpace) {
            externalDir
        } else {
            // Set before recordException so that report carries it; a null reading is stored as
            // "null".
            crashlyticsLogger.setCustomKey(AVAILABLE_BYTES_KEY, availableBytes.toString())
            fallbackToInternalStorage(InsufficientSpaceException())
        }
    }

    private fun fallbackToInternalStorage(exception: Exception): File {
        crashlyticsLogger.recordException(exception)
        return context.filesDir
    }
}
