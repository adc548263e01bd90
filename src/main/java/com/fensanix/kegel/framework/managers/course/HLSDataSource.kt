package com.fensanix.kegel.framework.managers.course

import androidx.media3.exoplayer.source.MediaSource

/**
 * Declares HLS media operations keyed by URI: checking caching, reading duration, starting or
 * cancelling downloads, observing an active download, and building an ExoPlayer MediaSource.
 */
interface HLSDataSource {

    suspend fun isCached(uri: String): Boolean

    suspend fun getDuration(url: String): Long

    suspend fun startDownload(
        uri: String,
        finishLoadingCallBack: () -> Unit
    )

    fun startDownload(uri: String)

    fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader?

    fun cancelDownload(uri: String)

    fun getMediaSource(uri: String): MediaSource
}
