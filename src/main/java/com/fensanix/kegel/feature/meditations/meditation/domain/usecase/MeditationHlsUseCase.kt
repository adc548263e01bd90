/*
 * Wraps HLSDataSource so that callers can build a player MediaSource for a stream URI, start or
 * cancel its download, and check whether it is already cached.
 */
package com.fensanix.kegel.feature.meditations.meditation.domain.usecase

import androidx.media3.exoplayer.source.MediaSource
import com.fensanix.kegel.framework.managers.hls.HLSDataSource

class MeditationHlsUseCase(private val hlsDataSource: HLSDataSource) {

    fun getMediaSource(uri: String): MediaSource {
        return hlsDataSource.getMediaSource(uri)
    }

    fun startDownload(uri: String) {
        hlsDataSource.startDownload(uri)
    }

    fun cancelDownload(uri: String) {
        hlsDataSource.cancelDownload(uri)
    }

    /**
     * A null URI is accepted and passed straight to isCached. This is the only suspending call
     * here.
     */
    suspend fun isHlsAudioCached(uri: String?): Boolean {
        return hlsDataSource.isCached(uri)
    }
}
