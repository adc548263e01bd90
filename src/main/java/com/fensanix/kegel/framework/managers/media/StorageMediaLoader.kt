/*
 * Contract for turning video URI strings into media3 MediaItems paired with durations; only the
 * duration lookup suspends, and it may give null in place of a value.
 */
package com.fensanix.kegel.framework.managers.media

import androidx.media3.common.MediaItem

/**
 * Media items for video files on the device storage, each paired with its duration in
 * milliseconds.
 */
interface StorageMediaLoader {
    fun loadVideosFromFiles(uriList: List<String>): List<Pair<MediaItem, Long>>
    fun loadVideoFromFiles(videoUri: String): Pair<MediaItem, Long>
    suspend fun getFileDurationOrNull(videoUri: String): Long?
}
