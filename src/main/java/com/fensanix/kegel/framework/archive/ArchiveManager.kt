package com.fensanix.kegel.framework.archive

/**
 * Manager for extracting archives.
 */
interface ArchiveManager {
    /**
     * Returns outputPath on success, null if the archive is missing or extraction fails.
     */
    suspend fun unzipTarGz(archivePath: String, outputPath: String): String?
}
