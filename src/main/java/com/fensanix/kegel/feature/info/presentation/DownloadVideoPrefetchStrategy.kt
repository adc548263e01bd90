/*
 * Contract for fetching a video ahead of playback, given its index in the list.
 */
package com.fensanix.kegel.feature.info.presentation

interface DownloadVideoPrefetchStrategy {
    suspend fun prefetchVideo(index: Int)
}
