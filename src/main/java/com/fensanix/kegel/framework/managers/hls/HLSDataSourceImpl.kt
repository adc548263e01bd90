/*
 * Builds HLS media sources that read through a local disk cache, starts or cancels downloads that
 * fill that cache, checks whether a URI is fully cached, and reads a stream's duration. One
 * SimpleCache in the app's cache directory, which never evicts, backs one lazily built
 * CacheDataSource.Factory. Playback, the cached check and every download all use that factory, so
 * segments a download stores are the ones playback later reads. Download bookkeeping is handed to
 * HLSManager.
 */
package com.fensanix.kegel.framework.managers.hls

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaSource

import com.fensanix.kegel.framework.managers.course.ObservableDownloader
import com.fensanix.kegel.framework.managers.hls.downloader.KegelHlsDownloader

import java.io.File
import java.io.IOException
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HLSDataSourceImpl(
    context: Context,
    private val hlsManager: HLSManager,
) : HLSDataSource {

    /**
     * The cache is opened when this object is built. Media3 allows only one SimpleCache per folder
     * at a time, so a second instance over the same folder in one process fails.
     */
    private var cache = getCacheSource(context)

    /**
     * Reads are served from the cache when possible; otherwise they go to HTTP and the result is
     * written into the cache.
     */
    private val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
    }

    /**
     * A new source is built on each call. Segments already in the cache play without network
     * access.
     */
    override fun getMediaSource(uri: String): MediaSource =
        HlsMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))

    /**
     * Runs on a new IO scope that no caller holds, so the launched work cannot be cancelled from
     * here. A URI that is already fully cached is skipped.
     */
    override fun startDownload(uri: String) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            if (!isCached(uri)) hlsManager.startDownload(uri, cacheDataSourceFactory)
        }
    }

    /**
     * When the URI is already cached, the callback runs at once on the caller's coroutine and no
     * download starts.
     */
    override suspend fun startDownload(
        uri: String,
        finishLoadingCallBack: () -> Unit
    ) {
        if (isCached(uri)) {
            finishLoadingCallBack()
            return
        }
        hlsManager.startDownload(uri, cacheDataSourceFactory, finishLoadingCallBack)
    }

    override fun cancelDownload(uri: String) = hlsManager.cancelDownload(uri)

    /**
     * Uses stream key (0, 0), the same one HLSManagerImpl downloads, so the check covers the same
     * data that downloads store.
     */
    override suspend fun isCached(uri: String?) = withContext(Dispatchers.IO) {
        KegelHlsDownloader(
            MediaItem.Builder()
                .setUri(uri)
                .setStreamKeys(Collections.singletonList(StreamKey(0, 0)))
                .build(),
            cacheDataSourceFactory,
        ).isAllDataCached()
    }

    override fun checkIsDownloadingNowAndGetObserver(uri: String) =
        hlsManager.checkIsDownloadingNowAndGetObserver(uri)

    /**
     * Prepares a DownloadHelper on the cached media source and returns the media playlist duration
     * in milliseconds; for example, 90_000_000 µs becomes 90_000. A manifest that is not HLS, an
     * exception or a prepare error all give 0. The helper is released on every path.
     */
    override suspend fun getDuration(url: String) = suspendCoroutine<Long> { continuation ->
        val downloadHelper = DownloadHelper.Factory()
            .create(getMediaSource(url))

        downloadHelper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
                try {
                    val manifest = helper.manifest

                    val duration = if (manifest is HlsManifest) {
                        manifest.mediaPlaylist.durationUs / 1000
                    } else {
                        0L
                    }

                    continuation.resume(duration)
                } catch (e: Exception) {
                    continuation.resume(0L)
                } finally {
                    downloadHelper.release()
                }
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                continuation.resume(0L)
                downloadHelper.release()
            }
        })
    }

    /**
     * The index goes in a standalone database. Because of NoOpCacheEvictor, entries stay until the
     * folder is cleared outside this code.
     */
    private fun getCacheSource(context: Context): SimpleCache {
        return SimpleCache(
            File(context.cacheDir, "cache"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(context),
        )
    }
}
