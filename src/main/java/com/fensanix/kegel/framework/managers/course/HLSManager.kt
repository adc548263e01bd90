/*
 * Tracks HLS downloads by URI: cached-state query, two ways to start a download into a given cache
 * factory, and lookup or cancellation of a running one.
 */
package com.fensanix.kegel.framework.managers.course

import androidx.media3.datasource.cache.CacheDataSource

interface HLSManager {
    fun isCached(uri: String): Boolean

    suspend fun startDownload(
        uri: String,
        cacheDataSource: CacheDataSource.Factory
    )

    suspend fun startDownload(
        uri: String,
        cacheDataSource: CacheDataSource.Factory,
        finishLoadingCallBack: () -> Unit
    )

    fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader?
    fun cancelDownload(uri: String)
}
