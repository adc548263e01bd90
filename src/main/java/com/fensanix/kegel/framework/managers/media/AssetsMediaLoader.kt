/*
 * Declares media loading: single video items, video lists paired with durations (with or without
 * subtitles), and audio asset descriptors.
 */
package com.fensanix.kegel.framework.managers.media

import android.content.res.AssetFileDescriptor
import androidx.media3.common.MediaItem

interface AssetsMediaLoader {
    fun loadVideo(uri: String): MediaItem
    fun loadVideos(uriList: List<String>): List<Pair<MediaItem,Long>>
    fun loadVideosWithoutSubtitles(uriList: List<String>): List<Pair<MediaItem,Long>>
    fun loadAudio(uri: String): AssetFileDescriptor
}
