package com.fensanix.kegel.framework.managers.course

import androidx.media3.exoplayer.offline.Downloader
import com.fensanix.kegel.framework.managers.hls.downloader.AllDataLoadedListener

open class ObservableDownloader : Downloader.ProgressListener, AllDataLoadedListener {

    private val callbacks = mutableListOf<() -> Unit>()
    private var isEnded = false

    /**
     * Every callback attached runs once when the download ends; one attached after the end runs at
     * once.
     */
    fun observeForEnd(callback: () -> Unit) {
        val isEndedAlready = synchronized(callbacks) {
            isEnded.also { if (!it) callbacks.add(callback) }
        }
        if (isEndedAlready) callback()
    }

    override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
        // Can fire on every report at 100% and again from onAllDataLoaded; only the first ends it.
        if (percentDownloaded >= 100f) {
            onEnd()
        }
    }

    override fun onAllDataLoaded() {
        onEnd()
    }

    private fun onEnd() {
        val ended = synchronized(callbacks) {
            if (isEnded) emptyList() else callbacks.toList().also { isEnded = true; callbacks.clear() }
        }
        ended.forEach { it() }
    }
}
