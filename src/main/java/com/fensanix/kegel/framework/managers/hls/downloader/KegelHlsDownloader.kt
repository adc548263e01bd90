/*
 * Wraps Media3's HlsDownloader for one media item and adds a check that reads only the cache.
 * download and cancel go to the lazily built HlsDownloader. isAllDataCached reads the playlists
 * back from the same Cache through a CacheDataSource with no upstream. It then checks each
 * segment's byte range under the key from the factory's cache key factory, the same factory the
 * downloader was given.
 */
package com.fensanix.kegel.framework.managers.hls.downloader

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.exoplayer.hls.offline.HlsDownloader
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.offline.Downloader
import java.io.IOException

/**
 * Downloads an HLS stream (the playlists and segments of [mediaItem], limited to its stream keys)
 * into the cache behind [cacheDataSourceFactory], and tells whether all of it is already there.
 */
class KegelHlsDownloader(
    private val mediaItem: MediaItem,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
) {

    // Built on first download or cancel, so isAllDataCached also answers (false) for an item with no uri.
    private val hlsDownloader by lazy { HlsDownloader(mediaItem, cacheDataSourceFactory) }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private var allDataLoadedListener: AllDataLoadedListener? = null

    fun setOnAllDataLoadedListener(listener: AllDataLoadedListener) {
        allDataLoadedListener = listener
    }

    /**
     * Blocks until the download ends; the all-data-loaded listener is told when it completed.
     * Throws on failure or cancellation, like [Downloader.download].
     */
    fun download(progressListener: Downloader.ProgressListener?) {
        hlsDownloader.download(progressListener)
        // Runs only after download returns normally; if it throws, the listener is not called.
        allDataLoadedListener?.onAllDataLoaded()
    }

    fun cancel() {
        // A download call blocked on another thread then ends by throwing, so the all-data
        // listener is not told.
        hlsDownloader.cancel()
    }

    /**
     * Reads the playlists from the cache only (no network) and checks that every segment they name
     * is fully cached. False when anything is missing or cannot be read.
     */
    fun isAllDataCached(): Boolean {
        // A factory without a cache can hold nothing, so the answer is false.
        val cache = cacheDataSourceFactory.cache ?: return false
        val uri = mediaItem.localConfiguration?.uri ?: return false
        return try {
            val playlist = readCachedPlaylist(cache, uri)
            // A multivariant playlist leads to its media playlists; a media playlist at the item's
            // own uri is checked by itself.
            val mediaPlaylistUris = when (playlist) {
                is HlsMultivariantPlaylist -> {
                    // copy keeps only the variants named by the stream keys; with no keys, every
                    // media playlist is checked.
                    val streamKeys = mediaItem.localConfiguration?.streamKeys.orEmpty()
                    (if (streamKeys.isEmpty()) playlist else playlist.copy(streamKeys)).mediaPlaylistUrls
                }
                else -> listOf(uri)
            }
            // all over an empty list is true, so a multivariant playlist that lists no media
            // playlists counts as fully cached.
            mediaPlaylistUris.all { mediaPlaylistUri ->
                val mediaPlaylist = (if (mediaPlaylistUri == uri) playlist else readCachedPlaylist(cache, mediaPlaylistUri))
                    as? HlsMediaPlaylist ?: return@all false
                mediaPlaylist.segments.all { segment ->
                    val segmentsToCheck = listOfNotNull(segment.initializationSegment, segment)
                    segmentsToCheck.all {
                        isCached(
                            cache = cache,
                            uri = UriUtil.resolveToUri(mediaPlaylist.baseUri, it.url),
                            position = it.byteRangeOffset,
                            length = it.byteRangeLength,
                        )
                    }
                }
            }
        } catch (e: IOException) {
            // A playlist missing from the cache fails to open and lands here as false.
            false
        }
    }

    private fun readCachedPlaylist(cache: Cache, uri: Uri): HlsPlaylist {
        val dataSpec = DataSpec(uri)
        // No upstream: a playlist that is not in the cache fails to open.
        val inputStream = DataSourceInputStream(CacheDataSource(cache, null), dataSpec)
        // use closes the cache stream even when parsing throws.
        return inputStream.use { HlsPlaylistParser().parse(uri, it) }
    }

    private fun isCached(cache: Cache, uri: Uri, position: Long, length: Long): Boolean {
        val dataSpec = DataSpec.Builder().setUri(uri).setPosition(position).setLength(length).build()
        val key = cacheDataSourceFactory.cacheKeyFactory.buildCacheKey(dataSpec)
        // A segment with a known byte range is checked for exactly that range. Example: offset 200
        // and length 800 check bytes 200 to 999.
        val requestLength = if (length != C.LENGTH_UNSET.toLong()) {
            length
        } else {
            val contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key))
            if (contentLength == C.LENGTH_UNSET.toLong()) return false
            // With no set length, the rest of the resource is checked: a stored content length of
            // 1000 and position 200 check 800 bytes. An unknown length returns false above.
            contentLength - position
        }
        // True only when the whole requested range is in the cache under this key.
        return cache.isCached(key, position, requestLength)
    }
}
