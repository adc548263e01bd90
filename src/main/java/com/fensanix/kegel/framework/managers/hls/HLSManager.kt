/*
 * Contract for HLS downloads keyed by URI: start one, with or without a completion callback,
 * cancel it, check whether it is recorded as cached, and get the observer of a running download.
 */
package com.fensanix.kegel.framework.managers.hls

import androidx.media3.datasource.cache.CacheDataSource

import com.fensanix.kegel.framework.managers.course.ObservableDownloader

interface HLSManager {

    suspend fun startDownload(uri: String, cacheDataSource: CacheDataSource.Factory)
    suspend fun startDownload(
        uri: String,
        cacheDataSource: CacheDataSource.Factory,
        finishLoadingCallBack: () -> Unit
    )
    fun cancelDownload(uri: String)
    fun isCached(uri: String): Boolean

    fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader?
}
