/*
 * Downloads checklist videos one at a time into the app's "video_assets/checklist_video" folder
 * and records each finished file. downloadStoryData matches the requested file names against the
 * URL keys in storage.checklistVideos. It queues the ones that are neither finished nor in
 * progress, and starts downloadFile if nothing is running. downloadFile gets the bytes through
 * tryWithRetrofit, writes them with saveToInternalStorage, and reports through saveDownloadStatus.
 * It then starts the next queued link, so the queue drains as a chain. These steps share the
 * queue, the current link and the set of finished links, and they change them from coroutines.
 */
package com.fensanix.kegel.framework.managers.checklist

import android.app.DownloadManager
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.fensanix.kegel.api.VideoApi
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.internal.http2.StreamResetException

class ChecklistDownloadManagerImpl(
    private val context: Context,
    private val fileProvider: FileProvider,
    private val checklistRepository: ChecklistRepository,
    private val storage: Storage,
    private val videoApi: VideoApi,
    private val dispatcherProvider: DispatcherProvider,
    private val appScope: CoroutineScope,
) : ChecklistDownloadManager {

    private val _downloadManager: DownloadManager = context.getSystemService(DownloadManager::class.java)

    override val downloadManager: DownloadManager
        get() = _downloadManager

    /**
     * Nothing in this class adds entries. cancelCurrentDownloads clears the map, and
     * saveDownloadStatus removes entries whose value equals the saved video name.
     */
    private var downloadIds: MutableMap<Int, String> = mutableMapOf()

    /**
     * Links waiting to download, kept in insertion order. The first element is always the next one
     * started, and adding a link that is already present does nothing.
     */
    private val downloadStackLinks = linkedSetOf<String>()
    /**
     * An empty string means no download is running. downloadStoryData starts the chain only in
     * that state.
     */
    private var currentDownloadLink = ""
    private var downloadedLinks: MutableSet<String>

    init {
        // Seeds the finished set from stored entries that have a non-blank file value, so they are
        // not queued again. For example, {"u1": "path", "u2": ""} gives {"u1"}.
        downloadedLinks = storage.checklistVideos
            ?.filter { (_, file) -> !file.isNullOrBlank() }
            ?.keys
            ?.toSet()
            ?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Returns the file's path on success. On an IOException it deletes the file and returns null,
     * which downloadFile treats as a failed write.
     */
    private fun saveToInternalStorage(filename: String, inputData: ByteArray, fileFolder: File): String? {
        val file = File(fileFolder, filename)
        return try {
            file.createNewFile()
            file.writeBytes(inputData)
            if (file.exists()) file.delete()
            file.outputStream().apply {
                write(inputData)
                flush()
                close()
            }
            file.path
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
            null
        }
    }

    // Downloads one link at a time; when it is done, the next queued link is started.
    private fun downloadFile(url: String) {
        appScope.launch(dispatcherProvider.io) {

            val fileName = url.toUrlFileName()
            val fileFolder = fileProvider.getFileFolder("video_assets/checklist_video") ?: return@launch
            fileFolder.mkdirs()
            // Null when the folder cannot be listed; the file is then treated as absent and
            // downloaded.
            val fileNameInternal = fileFolder.listFiles()?.map { it.name }

            // The file already exists on disk, so the link is marked finished and the queue
            // advances without a network call.
            if (fileNameInternal?.contains(fileName) == true) {
                downloadedLinks.add(url)
                currentDownloadLink = ""
                downloadStackLinks -= url
                downloadStackLinks.firstOrNull()?.let {
                    currentDownloadLink = it
                    // The call launches a new coroutine, so this one ends right after starting the
                    // next link.
                    downloadFile(it)
                }
                return@launch
            }

            when (val result = tryWithRetrofit(url)) {
                is Result.Success -> {
                    val data = result.data
                    val uri = saveToInternalStorage(fileName, data, fileFolder)

                    if (uri != null) {
                        // Records the status under the file name, not the URL.
                        saveDownloadStatus(fileName, uri)
                        downloadedLinks.add(url)
                        currentDownloadLink = ""
                        downloadStackLinks -= url
                        downloadStackLinks.firstOrNull()?.let {
                            currentDownloadLink = it
                            downloadFile(it)
                        }
                    } else {
                        // The link stays at the head of the queue and the chain stops. The next
                        // downloadStoryData call sees an empty current link and retries that head
                        // first.
                        currentDownloadLink = ""
                    }
                }
                is Result.Error -> {
                    // Same as a failed write: the link stays queued and the chain stops until
                    // downloadStoryData runs again.
                    currentDownloadLink = ""
                }
            }
        }
    }

    private suspend fun tryWithRetrofit(url: String): Result<ByteArray> = withContext(dispatcherProvider.io) {

        val result = try {
            if (!isNetworkAvailable()) return@withContext Result.Error(NetworkUnavailable.create())
            if (!isNetworkAvailable()) return@withContext Result.Error(NetworkUnavailable.create())
            val response = videoApi.loadVideo(url)
            if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.getResponseErrorMessage())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (e: ConnectException) {
            Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (e: UnknownHostException) {
            Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (e: SSLHandshakeException) {
            Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (e: SocketException) {
            Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (e: ProtocolException) {
            Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (e: StreamResetException) {
            Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }

        when (result) {
            is Result.Error -> Result.Error(result.exception)
            is Result.Success -> {
                // A null body becomes an error. bytes() reads the whole video into memory.
                if (result.data != null) Result.Success(result.data.bytes())
                else Result.Error(exception = NetworkResponseException(0, "Something went wrong"))
            }
        }
    }

    override fun cancelCurrentDownloads() {
        // Does not change downloadStackLinks, currentDownloadLink or a download already running.
        downloadIds.clear()
    }

    override suspend fun downloadStoryData(videoData: List<String>) {
        withContext(Dispatchers.IO) {
            val storageVideoData = storage.checklistVideos
            // Each requested name is mapped to the stored key whose toUrlFileName() equals it. If
            // a key yields "x.mp4", then the request "x.mp4" selects that key, and names with no
            // match are dropped. Finished links and the current link are then subtracted.
            val data = videoData
                .mapNotNull { videoLink ->
                    storageVideoData?.keys?.find { it.toUrlFileName() == videoLink }
                }
                .subtract(downloadedLinks + currentDownloadLink)
            // New links are sorted by file name and added after the links already waiting.
            downloadStackLinks += data.sortedBy { it.toUrlFileName() }

            // If a download is already running, its chain picks up the new links when it reaches
            // them.
            if (currentDownloadLink.isEmpty()) {
                downloadStackLinks.firstOrNull()?.let {
                    currentDownloadLink = it
                    downloadFile(it)
                }
            }
        }
    }

    override suspend fun isVideoFileCorrupted(fileUri: Uri): Boolean {
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(context, fileUri)
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from setDataSource counts as corrupted, while any other
            // exception counts as not corrupted.
            return true
        } catch (e: Exception) {
            return false
        }
        val hasVideo = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
        // A readable source also counts as corrupted unless its has-video metadata is exactly
        // "yes".
        return "yes" != hasVideo
    }

    override suspend fun isVideoSaved(videoName: String): Boolean {
        val fileFolder = fileProvider.getFileFolder("video_assets/checklist_video") ?: return false
        // Uses a substring match, so any file whose name contains videoName counts as saved.
        return fileFolder.listFiles()?.find { file -> (file.name.contains(videoName)) } != null
    }

    override suspend fun redownloadFile(fileName: String) {
        val fileFolder = fileProvider.getFileFolder("video_assets/checklist_video")
        // Only a file whose name exactly equals fileName is deleted.
        val internalFile = fileFolder?.listFiles()?.find { file -> (file.name == fileName) }
        internalFile?.delete()

        val urlLinks = storage.checklistVideos?.keys?.filter { it.contains("http") }
        val urlLink = urlLinks?.find { it.contains(fileName) }
        // Calls downloadFile directly without touching the queue or currentDownloadLink. On
        // success, that download still removes the URL from the queue and starts the queue's first
        // link.
        urlLink?.let { downloadFile(it) }
    }

    override suspend fun saveDownloadStatus(videoName: String, videoUri: String) {
        // Rebuilds the map without the entries that belong to this video.
        downloadIds = downloadIds.filter { (_, value) -> value != videoName }.toMutableMap()
        checklistRepository.setVideoAsSaved(videoName, videoUri)
    }
}
