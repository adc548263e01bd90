package com.fensanix.kegel.framework.managers.course

import androidx.media3.exoplayer.offline.Downloader
import com.fensanix.kegel.framework.managers.hls.downloader.AllDataLoadedListener

open class ObservableDownloader : Downloader.ProgressListener, AllDataLoadedListener {

    private val callbacks = mutableListOf<() -> Unit>()

    /**
     * Every callback attached runs when the download ends.
     */
    fun observeForEnd(callback: () -> Unit) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
        // Can fire on every report at 100% and again from onAllDataLoaded, so callbacks may run
        // more than once.
        if (percentDownloaded >= 100f) {
            onEnd()
        }
    }

    override fun onAllDataLoaded() {
        onEnd()
    }

    private fun onEnd() {
        synchronized(callbacks) { callbacks.toList() }.forEach { it() }
    }
}
