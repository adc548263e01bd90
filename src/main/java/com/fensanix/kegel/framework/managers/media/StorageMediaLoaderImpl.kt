/*
 * Builds media3 items from storage uris and reads each file's duration in milliseconds through
 * MediaMetadataRetriever using the app context. The list and single-item loaders run synchronously
 * on the caller's thread. getFileDurationOrNull does the same read on the io dispatcher. The
 * synchronous path gives -1 when the duration is missing and 0 when reading fails; the suspend
 * path gives null for both.
 */
package com.fensanix.kegel.framework.managers.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.media3.common.MediaItem
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.withContext

class StorageMediaLoaderImpl(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider
): StorageMediaLoader {

    override fun loadVideosFromFiles(uriList: List<String>): List<Pair<MediaItem,Long>> {
        return createMediaFileItems(uriList)
    }

    override fun loadVideoFromFiles(videoUri: String): Pair<MediaItem,Long> {
        return MediaItem.Builder()
            .setUri(videoUri)
            .build() to getFileDuration(videoUri)
    }

    private fun createMediaFileItems(uris: List<String>): List<Pair<MediaItem, Long>> {
        val mediaItems = uris.map {
            MediaItem.Builder()
                .setUri(it)
                .build()
        }
        // Items and uris share positions, so uris[index] is the source of each item.
        return mediaItems.mapIndexed { index,item ->
            item to getFileDuration(uris[index])
        }
    }

    private fun getFileDuration(videoUri: String): Long{
        return runCatching {
            val metadata = MediaMetadataRetriever()
            metadata.setDataSource(context,Uri.parse(videoUri))

            // Unlike the assets loader, a missing or unparseable duration here yields -1, not 0.
            val duration = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: -1L
            metadata.release()

            duration
        }.getOrElse{
            // Any exception, such as an unreadable uri, yields 0, so -1 and 0 mark different
            // failures.
            0
        }
    }

    override suspend fun getFileDurationOrNull(videoUri: String): Long? {
        // Metadata reading blocks, so it runs on the io dispatcher; the caller suspends until it
        // finishes.
        return withContext(dispatcherProvider.io) {
            runCatching {
                val metadata = MediaMetadataRetriever()
                metadata.setDataSource(context, Uri.parse(videoUri))

                val duration =
                    metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                metadata.release()

                duration
            }.getOrElse {
                null
            }
        }
    }

}
