/*
 * Tracks HLS downloads per URI and keeps finished ones in persistent storage. createNewLoading
 * builds a KegelHlsDownloader and an ObservableDownloader, registers them in two maps, then runs
 * the download. When progress reaches 100%, updateLoadingState drops both map entries and writes
 * the URI into the cached set in Storage. The startDownload overloads do nothing without a network
 * and never start a second downloader for a URI in progress. isCached answers only from the
 * persisted set.
 */
package com.fensanix.kegel.framework.managers.course

import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource
import com.fensanix.kegel.extensions.log
import com.fensanix.kegel.framework.managers.hls.downloader.KegelHlsDownloader
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import java.util.Collections

internal class HLSManagerImpl(
    private val storage: Storage
) : HLSManager {

    /**
     * The two maps form a chain from URI to downloader to observer; entries are removed together
     * on completion, failure or cancel.
     */
    private val downloadingUrisMap = mutableMapOf<String, KegelHlsDownloader>()
    private val downloaderMap = mutableMapOf<KegelHlsDownloader, ObservableDownloader>()
    /**
     * Loaded once at construction; every completed download adds to it and the whole set is
     * written back.
     */
    private var cachedAudios: MutableSet<String> = storage.cachedHlsAudios.toMutableSet()

    private fun createNewLoading(
        uri: String,
        cacheDataSource: CacheDataSource.Factory,
        finishLoadingCallBack: (() -> Unit)? = null
    ) {
        var prevProgress = 0f
        var showProgressFirstTime = true
        val observableDownloader =
            object : ObservableDownloader() {
                override fun onProgress(
                    contentLength: Long,
                    bytesDownloaded: Long,
                    percentDownloaded: Float
                ) {
                    super.onProgress(contentLength, bytesDownloaded, percentDownloaded)
                    if (showProgressFirstTime) {
                        showProgressFirstTime = false
                    }

                    if (prevProgress < percentDownloaded - 1 || percentDownloaded == 100f) {
                        prevProgress = percentDownloaded
                    }

                    // Only 100% or more counts as finished; 99.5 does nothing. Repeat calls at 100
                    // leave the maps and set unchanged.
                    if (percentDownloaded >= 100f) {
                        updateLoadingState(uri)
                    }
                }
            }

        // The overload without a callback passes null, so no end observer is attached.
        finishLoadingCallBack?.let { callback ->
            observableDownloader.observeForEnd(callback)
        }

        val downloader =
            KegelHlsDownloader(
                MediaItem.Builder()
                    .setUri(uri)
                    .setStreamKeys(Collections.singletonList(StreamKey(0, 0)))
                    .build(),
                cacheDataSource
            ).apply {
                setOnAllDataLoadedListener(observableDownloader)
            }

        // Registered before the download starts so that a lookup, cancel or completion during it
        // finds these entries.
        downloadingUrisMap[uri] = downloader
        downloaderMap[downloader] = observableDownloader

        try {
            downloader.download(observableDownloader)
        } catch (e: Throwable) {
            log("dev-> FAIL $e")
            // Removes the URI only if it still maps to this downloader, so a newer one registered
            // under the same URI is kept.
            if (downloadingUrisMap[uri] === downloader) {
                downloadingUrisMap.remove(uri)
            }
            downloaderMap.remove(downloader)
        }
    }

    /**
     * Locks the same object as isCached, so the set is never read while it is being changed.
     */
    @Synchronized
    internal fun updateLoadingState(uri: String) {
        downloadingUrisMap.remove(uri)?.let {
            downloaderMap.remove(it)
        }
        cachedAudios.add(uri)
        storage.cachedHlsAudios = cachedAudios
    }

    override fun isCached(uri: String): Boolean =
        synchronized(this) {
            cachedAudios.contains(uri)
        }

    override suspend fun startDownload(uri: String, cacheDataSource: CacheDataSource.Factory) {
        if (!isNetworkAvailable()) {
            return
        }

        // A URI already downloading is left alone; no second downloader is created.
        if (!downloadingUrisMap.keys.contains(uri)) {
            createNewLoading(uri, cacheDataSource)
        }
    }

    override suspend fun startDownload(
        uri: String,
        cacheDataSource: CacheDataSource.Factory,
        finishLoadingCallBack: () -> Unit
    ) {
        if (!isNetworkAvailable()) {
            return
        }

        if (downloadingUrisMap.keys.contains(uri)) {
            // Attaches the new callback to the running download's observer instead of restarting
            // it.
            downloadingUrisMap[uri]?.let { downloaderMap[it] }?.let {
                it.observeForEnd(finishLoadingCallBack)
            }
        } else {
            createNewLoading(uri, cacheDataSource, finishLoadingCallBack)
        }
    }

    override fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader? =
        downloadingUrisMap[uri]?.let { downloaderMap[it] }

    override fun cancelDownload(uri: String) {
        // Removed before cancel so later lookups return null and a new start creates a fresh
        // downloader; a cancelled URI is never added to the cached set.
        val downloader = downloadingUrisMap.remove(uri)
        downloader?.let {
            downloaderMap.remove(downloader)
            downloader.cancel()
        }
    }
}
