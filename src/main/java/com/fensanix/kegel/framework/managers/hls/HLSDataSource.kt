/*
 * Declares how stream URIs are downloaded, cancelled, checked against the cache, measured for
 * duration and turned into media3 MediaSource objects; one startDownload overload suspends and
 * reports completion through a callback.
 */
package com.fensanix.kegel.framework.managers.hls

import androidx.media3.exoplayer.source.MediaSource
import com.fensanix.kegel.framework.managers.course.ObservableDownloader

interface HLSDataSource {

    suspend fun startDownload(uri: String, finishLoadingCallBack: () -> Unit)

    fun startDownload(uri: String)

    fun cancelDownload(uri: String)

    suspend fun getDuration(url: String): Long

    suspend fun isCached(uri: String?): Boolean

    fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader?

    fun getMediaSource(uri: String): MediaSource

}
