/*
 * Keeps at most one running KegelHlsDownloader per URI. Later callers can attach completion
 * callbacks to the running download's observer. URIs whose download reaches 100% go into a set
 * that is saved through Storage. A new download builds its listener and downloader outside the
 * lock and registers them only if no other call has claimed the URI first. It then calls download
 * directly in the caller's coroutine.
 */
package com.fensanix.kegel.framework.managers.hls

import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.CacheDataSource

import com.fensanix.kegel.extensions.log
import com.fensanix.kegel.framework.managers.course.ObservableDownloader
import com.fensanix.kegel.framework.managers.hls.downloader.KegelHlsDownloader
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.isNetworkAvailable

import java.util.Collections

class HLSManagerImpl(
    private val storage: Storage,
) : HLSManager {

    /**
     * While a URI is downloading it has an entry in both maps. Both entries are removed together
     * on cancel, on completion and on failure. Both maps are accessed only under this object's lock.
     */
    private val downloadingUrisMap = mutableMapOf<String, KegelHlsDownloader>()
    private val downloaderMap = mutableMapOf<KegelHlsDownloader, ObservableDownloader>()
    /**
     * A mutable copy of the stored set. Additions reach storage only when updateLoadingState
     * writes the whole set back.
     */
    private var cachedAudios = storage.cachedHlsAudios.toMutableSet()

    /**
     * Returns without doing anything when offline. The check here is repeated under the lock
     * inside createNewLoading, so two racing calls still register only one download.
     */
    override suspend fun startDownload(uri: String, cacheDataSource: CacheDataSource.Factory) {
        if (!isNetworkAvailable()) return
        if (!synchronized(this) { downloadingUrisMap.keys.contains(uri) }) {
            createNewLoading(uri, cacheDataSource = cacheDataSource)
        }
    }

    /**
     * If the URI is already downloading, the callback joins its observer. Offline, the call
     * returns without ever running the callback.
     */
    override suspend fun startDownload(
        uri: String,
        cacheDataSource: CacheDataSource.Factory,
        finishLoadingCallBack: () -> Unit,
    ) {
        if (!isNetworkAvailable()) return
        val observer = synchronized(this) {
            downloadingUrisMap[uri]?.let {
                downloaderMap[it]
            }
        }
        if (observer != null) {
            observer.observeForEnd(finishLoadingCallBack)
        } else {
            createNewLoading(uri, cacheDataSource = cacheDataSource, finishLoadingCallBack)
        }
    }

    /**
     * The entries are removed under the lock, but cancel runs after the lock is released.
     */
    override fun cancelDownload(uri: String) {
        synchronized(this) {
            downloadingUrisMap.remove(uri)?.also {
                downloaderMap.remove(it)
            }
        }?.cancel()
    }

    /**
     * Reflects only downloads recorded here as finished, not the actual contents of the cache.
     */
    @Synchronized
    override fun isCached(uri: String) = cachedAudios.contains(uri)

    @Synchronized
    override fun checkIsDownloadingNowAndGetObserver(uri: String): ObservableDownloader? {
        return downloadingUrisMap[uri]?.let { downloaderMap[it] }
    }

    private fun createNewLoading(
        uri: String,
        cacheDataSource: CacheDataSource.Factory,
        finishLoadingCallBack: (() -> Unit)? = null,
    ) {
        var showProgressFirstTime = true
        var prevProgress = 0f

        val listener = object : ObservableDownloader() {
            override fun onProgress(
                contentLength: Long,
                bytesDownloaded: Long,
                percentDownloaded: Float
            ) {
                super.onProgress(contentLength, bytesDownloaded, percentDownloaded)
                if (showProgressFirstTime) {
                    showProgressFirstTime = false
                }

                if (prevProgress < (percentDownloaded - 1) || percentDownloaded == 100f) {
                    prevProgress = percentDownloaded
                }

                // A finished download is remembered as cached
                if (percentDownloaded >= 100f) {
                    updateLoadingState(uri)
                }
            }
        }

        // Registered before the download starts, so a fast finish still reaches the callback.
        finishLoadingCallBack?.let {
            listener.observeForEnd(it)
        }

        // Stream key (0, 0) limits the download to one stream, the same key
        // HLSDataSourceImpl.isCached checks.
        val downloader = KegelHlsDownloader(
            MediaItem.Builder()
                .setUri(uri)
                .setStreamKeys(Collections.singletonList(StreamKey(0, 0)))
                .build(),
            cacheDataSource,
        ).also {
            it.setOnAllDataLoadedListener(listener)
        }

        // A concurrent call may have registered this URI since the caller's check. In that case
        // the new downloader is dropped and the callback goes to the existing observer.
        synchronized(this) {
            val existing = downloadingUrisMap[uri]
            if (existing != null) {
                finishLoadingCallBack?.let { downloaderMap[existing]?.observeForEnd(it) }
                return
            }
            downloadingUrisMap[uri] = downloader
            downloaderMap[downloader] = listener
        }

        try {
            downloader.download(listener)
        } catch (e: Throwable) {
            log("dev-> FAIL $e")
            synchronized(this) {
                // Removes the entries only if they still belong to this downloader. That way a
                // newer download started after a cancel stays registered.
                if (downloadingUrisMap[uri] === downloader) {
                    downloadingUrisMap.remove(uri)
                    downloaderMap.remove(downloader)
                }
            }
        }
    }

    /**
     * Called from the listener at 100%. A repeated 100% report adds nothing new to the set but
     * writes it to storage again.
     */
    @Synchronized
    private fun updateLoadingState(uri: String) {
        downloadingUrisMap.remove(uri)?.let {
            downloaderMap.remove(it)
        }
        cachedAudios.add(uri)
        storage.cachedHlsAudios = cachedAudios
    }
}
