/*
 * Builds media3 items from video uris and pairs each with a duration in milliseconds read from a
 * same-named file in the "story" assets folder. The subtitled variant builds on the same items and
 * attaches a SubRip track to each one. Audio is opened straight from assets as a file descriptor.
 * Duration lookup failures never throw; they give 0.
 */
package com.fensanix.kegel.framework.managers.media

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import com.google.common.collect.ImmutableList

class AssetsMediaLoaderImpl(
    private val assetsManager: AssetManager,
): AssetsMediaLoader {

    override fun loadVideo(uri: String): MediaItem {
        return MediaItem.fromUri(uri)
    }

    override fun loadVideos(uriList: List<String>): List<Pair<MediaItem,Long>> {
        return createMediaItems(uriList).mapIndexed { index, item ->
            val path = "file:///android_asset/story/vid_2.1_${index+1}.srt"
            val subtitle: MediaItem.SubtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(Uri.parse(path))
                .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setLanguage("en")
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build()
            // The built item replaces the original, and the duration from createMediaItems is
            // kept.
            item.first.buildUpon()
                .setSubtitleConfigurations(ImmutableList.of(subtitle))
                .build() to item.second
        }
    }

    override fun loadVideosWithoutSubtitles(uriList: List<String>): List<Pair<MediaItem,Long>> {
        return createMediaItems(uriList)
    }

    private fun createMediaItems(uris: List<String>): List<Pair<MediaItem, Long>> {
        val mediaItems = uris.map {
           MediaItem.Builder()
                .setUri(it)
                .build()
        }
        // Durations are read from the file of the same name in the "story" assets folder
        return mediaItems.mapIndexed { index,item ->
            val lastPartOfUri = uris[index].substring(uris[index].lastIndexOf('/'))
            item to getDuration("story$lastPartOfUri")
        }
    }

    override fun loadAudio(uri: String): AssetFileDescriptor {
        // openFd only opens assets stored uncompressed in the package; the caller owns the
        // returned descriptor.
        return assetsManager.openFd(uri)
    }

    private fun getDuration(path: String): Long{
        return runCatching {
            val metadata = MediaMetadataRetriever()
            val afd = assetsManager.openFd(path)
            metadata.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The retriever is released before parsing; a missing or non-numeric duration becomes
            // 0.
            val duration = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).also { metadata.release() }?.toLongOrNull() ?: 0

            duration
        }.getOrElse{
            // Any exception, such as a missing asset, also gives a duration of 0.
            0
        }
    }

}
