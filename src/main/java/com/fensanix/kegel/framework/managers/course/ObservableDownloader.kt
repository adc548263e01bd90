package com.fensanix.kegel.framework.managers.course

import androidx.media3.exoplayer.offline.Downloader
import com.fensanix.kegel.framework.managers.hls.downloader.AllDataLoadedListener

open class ObservableDownloader : Downloader.ProgressListener, AllDataLoadedListener {

    private var callback: (() -> Unit)? = null
    fun observeForEnd(callback: () -> Unit) {
        this.callback = callback
    }

    override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
        // Can fire on every report at 100% and again from onAllDataLoaded, so callback may run
        // more than once.
        if (percentDownloaded >= 100f) {
            callback?.invoke()
        }
    }

    override fun onAllDataLoaded() {
        callback?.invoke()
    }
}
