/*
 * Plays and downloads HLS audio through one on-disk Media3 cache. getMediaSource reads streams
 * through the cache-backed factory, and both download methods hand that same factory to
 * HLSManager, so downloaded segments land where playback looks for them. isCached checks the cache
 * directly, and each startDownload overload calls it first so that fully cached URIs never reach
 * the manager. getDuration loads the HLS playlist through the same factory and reports its length
 * in milliseconds, or 0 when it cannot.
 */
package com.fensanix.kegel.framework.managers.course

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaSource
import com.fensanix.kegel.framework.managers.hls.downloader.KegelHlsDownloader
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HLSDataSourceImpl(
    private val context: Context,
    private val hlsManager: HLSManager,
) : HLSDataSource {
    /**
     * Stored under "cache" in the app's cache directory, with the index kept in a standalone
     * database; NoOpCacheEvictor never removes entries for size, so downloads stay until deleted.
     * Media3 allows only one SimpleCache per folder at a time, so this class must not be created
     * twice at once.
     */
    private var cache: SimpleCache =
        SimpleCache(
            File(context.cacheDir, "cache"),
            NoOpCacheEvictor(), StandaloneDatabaseProvider(context)
        )

    /**
     * Reads hit the cache first and fall back to plain HTTP on a miss; the fetched data is written
     * into the cache as well.
     */
    internal val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
    }

    override fun getMediaSource(uri: String): MediaSource {
        return HlsMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    override fun startDownload(uri: String) {
        // Each call gets its own scope on the IO dispatcher, so this returns at once and the cache
        // check and download run apart from the caller.
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        coroutineScope.launch {
            if (!isCached(uri)) {
                hlsManager.startDownload(uri, cacheDataSourceFactory)
            }
        }
    }

    /**
     * When already cached the callback fires right away; otherwise the manager receives it and
     * calls it when the download ends.
     */
    override suspend fun startDownload(
        uri: String,
        finishLoadingCallBack: () -> Unit
    ) {
        if (isCached(uri)) {
            finishLoadingCallBack()
        } else {
            hlsManager.startDownload(uri, cacheDataSourceFactory) { finishLoadingCallBack() }
        }
    }

    override fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader? {
        return hlsManager.checkIsDownloadingNowAndGetObserver(uri)
    }

    override fun cancelDownload(uri: String) {
        hlsManager.cancelDownload(uri)
    }

    override suspend fun isCached(uri: String): Boolean =
        withContext(Dispatchers.IO) {
            // Uses the same MediaItem setup as HLSManagerImpl, a single StreamKey(0, 0), so this
            // check covers the same stream a download there fetches.
            val downloader =
                KegelHlsDownloader(
                    MediaItem.Builder()
                        .setUri(uri)
                        .setStreamKeys(Collections.singletonList(StreamKey(0, 0)))
                        .build(), cacheDataSourceFactory
                )

            val isCached = downloader.isAllDataCached()
            isCached
        }

    /**
     * Suspends until one of the DownloadHelper callbacks resumes it; the helper is released in
     * both, after the result is handed back.
     */
    override suspend fun getDuration(url: String): Long =
        suspendCoroutine { continuation ->
            val downloadHelper =
                DownloadHelper.forMediaItem(
                    context,
                    MediaItem.fromUri(url),
                    DefaultRenderersFactory(context),
                    cacheDataSourceFactory
                )

            downloadHelper.prepare(object : DownloadHelper.Callback {
                override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
                    try {
                        val manifest = helper.manifest
                        val duration = if (manifest is HlsManifest) {
                            val mediaPlaylist = manifest.mediaPlaylist
                            // The playlist duration is in microseconds, so 185_000_000 becomes
                            // 185_000 ms.
                            mediaPlaylist.durationUs / 1000
                        } else {
                            // A manifest that is not HLS yields 0 rather than an error.
                            0L
                        }
                        continuation.resume(duration)
                    } catch (_: Exception) {
                        // Any failure while reading the playlist also returns 0, so callers cannot
                        // tell a failure from an empty stream.
                        continuation.resume(0L)
                    } finally {
                        downloadHelper.release()
                    }
                }

                override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                    try {
                        continuation.resume(0L)
                    } finally {
                        downloadHelper.release()
                    }
                }
            })
        }
}
