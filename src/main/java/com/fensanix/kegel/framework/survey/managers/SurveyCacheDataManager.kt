/*
 * Downloads an archive and unpacks it into a local cache, and deletes that cache.
 */
package com.fensanix.kegel.framework.survey.managers

interface SurveyCacheDataManager {

    suspend fun downloadArchive(archiveUrl: String): String?

    suspend fun deleteCache()
}
