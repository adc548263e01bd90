/*
 * Downloads video files over the network into a folder supplied by fileProvider and returns their
 * local paths, reusing any file already there whose name contains the URL's file name.
 * downloadVideo(url) is a one-shot call that returns the path. The callback form of downloadVideo
 * and downloadVideos form a queue: links wait in downloadStackLinks, currentDownloadLink marks the
 * link being fetched, and each finished download recursively starts the first remaining link. Both
 * paths fetch through videoApi, turn network exceptions into Result.Error and write the bytes with
 * saveToInternalStorage.
 */
package com.fensanix.kegel.framework.managers

import com.fensanix.kegel.api.VideoApi
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okhttp3.internal.http2.StreamResetException

class VideoDownloadManagerImpl(
    private val fileProvider: FileProvider,
    private val videoApi: VideoApi,
    private val dispatcherProvider: DispatcherProvider,
    private val downloadDirectoryPath: String = "video_assets"
) : VideoDownloadManager {
    private var _downloadIds = mutableMapOf<Int, String>()
    /**
     * Returns a fresh copy on each read, so callers cannot change the private map through this
     * view.
     */
    override val downloadIds: Map<Int, String>
        get() = _downloadIds.toMutableMap()

    /**
     * A mutableSetOf keeps insertion order and ignores duplicates, so firstOrNull() is the oldest
     * link still waiting.
     */
    override var downloadStackLinks: MutableSet<String> = mutableSetOf()
    /**
     * An empty string means no queued download is running; any other value makes new callback
     * requests return null at once.
     */
    override var currentDownloadLink: String = ""
    /**
     * Only resets the bookkeeping. A fetch already in progress still finishes and calls its
     * onFinish, but then finds an empty queue, so no further links start.
     */
    override fun cancelCurrentDownloads() {
        _downloadIds.clear()
        downloadStackLinks.clear()
        currentDownloadLink = ""
    }

    override suspend fun downloadVideo(url: String): String? {
        downloadStackLinks.add(url)
        // Everything after the last slash, e.g. "a/b/clip.mp4" gives "clip.mp4".
        val fileName = url.substringAfterLast("/")

        val videoDirectory =
            fileProvider.getFileFolder(downloadDirectoryPath) ?: return null
        videoDirectory.mkdirs()

        // The cache match is a substring test, so "old_clip.mp4" would also satisfy "clip.mp4".
        val file = videoDirectory.listFiles()?.find {
            it.name.contains(fileName)
        }

        val result = if (file == null) {
            withContext(Dispatchers.IO) {
                val response: Result<ResponseBody?> = try {
                    if (!isNetworkAvailable()) {
                        Result.Error(NetworkUnavailable.create())
                    } else {
                        val apiResponse = videoApi.loadVideo(url)
                        val callResult: Result<ResponseBody?> = if (apiResponse.isSuccessful) {
                            Result.Success(apiResponse.body())
                        } else {
                            Result.Error(apiResponse.getResponseErrorMessage())
                        }
                        // Turns a successful response with no body into an error, so the Success
                        // branch below can dereference data with !!.
                        if (callResult is Result.Success && callResult.data == null) {
                            Result.Error(NetworkResponseException(0, "Something went wrong"))
                        } else {
                            callResult
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrown so coroutine cancellation is not turned into a Result.Error by the
                    // Throwable catch below.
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
                when (response) {
                    is Result.Success -> {
                        // bytes() reads the whole body into memory before anything is written.
                        val byteData = response.data!!.bytes()
                        val path = saveToInternalStorage(fileName, byteData, videoDirectory)
                        // The url leaves downloadStackLinks only when the file was written; a null
                        // path keeps it there.
                        if (path != null) {
                            saveDownloadStatus(fileName, path)
                            downloadStackLinks.remove(url)
                        }
                        path
                    }
                    is Result.Error -> {
                        downloadStackLinks.remove(url)
                        null
                    }
                }
            }
        } else {
            // A cached file is returned without any network call.
            downloadStackLinks.remove(url)
            file.path
        }

        return result
    }

    /**
     * Queued variant: results go to onFinish instead of a return value. When another link is
     * already running, this url is queued and onFinish(null) fires at once. The url is fetched
     * later by the running chain, whose own onFinish then receives its path.
     */
    override suspend fun downloadVideo(url: String, onFinish: suspend (path: String?) -> Unit) {
        downloadStackLinks.add(url)
        if (currentDownloadLink.isNotEmpty()) {
            onFinish(null)
            return
        }

        currentDownloadLink = url
        // Uses toUrlFileName here, not substringAfterLast as in the one-shot variant.
        val fileName = url.toUrlFileName()

        val videoDirectory =
            fileProvider.getFileFolder(downloadDirectoryPath) ?: return

        val file = withContext(dispatcherProvider.io) {
            videoDirectory.mkdirs()
            videoDirectory.listFiles()?.find {
                it.name.contains(fileName)
            }
        }

        val filePath = file?.path

        if (filePath != null) {
            currentDownloadLink = ""
            downloadStackLinks.remove(url)
            // The rest of the queue is processed recursively before onFinish for this cached file
            // fires, so its callback comes after those of later links.
            downloadStackLinks.firstOrNull()?.let { downloadVideo(it, onFinish) }
            onFinish.invoke(filePath)

            return
        }

        val result = tryWithRetrofit(url)

        val byteData = when (result) {
            is Result.Success -> result.data
            is Result.Error -> {
                // Any fetch error drops the whole queue, not just this url. onFinish runs while
                // currentDownloadLink is still set, so a download requested from inside the
                // callback gets null.
                downloadStackLinks.clear()
                onFinish.invoke(null)
                currentDownloadLink = ""
                return
            }
        }

        // A write failure ends the queue the same way a fetch error does.
        val path = saveToInternalStorage(fileName, byteData, videoDirectory) ?: run {
            downloadStackLinks.clear()
            onFinish.invoke(null)
            currentDownloadLink = ""
            return
        }

        // The callback runs before the busy flag is cleared. A download requested from inside it
        // is queued, returns null at once, and is then started at the last step.
        onFinish.invoke(path)

        currentDownloadLink = ""
        downloadStackLinks.remove(url)
        downloadStackLinks.firstOrNull()?.let { downloadVideo(it, onFinish) }
    }

    override suspend fun downloadVideos(
        videoData: List<String>,
        onFinish: suspend (path: String?) -> Unit
    ) {
        // Links are appended in the order of their toUrlFileName result. Links already in the set
        // keep their earlier position.
        downloadStackLinks.addAll(videoData.sortedBy { it.toUrlFileName() })
        // When a download is already running, the new links are only queued and that running chain
        // reaches them.
        if (currentDownloadLink.isEmpty()) {
            downloadStackLinks.firstOrNull()?.let { downloadVideo(it, onFinish) }
        }
    }

    /**
     * Same fetch and error mapping as the one-shot downloadVideo, but returns the body bytes, so
     * the caller only has to branch on Success or Error.
     */
    private suspend fun tryWithRetrofit(url: String): Result<ByteArray> {
        return withContext(dispatcherProvider.io) {
            val result: Result<ResponseBody?> = try {
                if (!isNetworkAvailable()) {
                    Result.Error(NetworkUnavailable.create())
                } else if (!isNetworkAvailable()) {
                    Result.Error(NetworkUnavailable.create())
                } else {
                    val response = videoApi.loadVideo(url)
                    val callResult: Result<ResponseBody?> = if (response.isSuccessful) {
                        Result.Success(response.body())
                    } else {
                        Result.Error(response.getResponseErrorMessage())
                    }
                    if (callResult is Result.Success && callResult.data == null) {
                        Result.Error(NetworkResponseException(0, "Something went wrong"))
                    } else {
                        callResult
                    }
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
                is Result.Success -> Result.Success(result.data!!.bytes())
                is Result.Error -> result
            }
        }
    }

    /**
     * Matching is by map value equal to videoName; keys are ignored, and videoUri is not used.
     */
    override suspend fun saveDownloadStatus(videoName: String, videoUri: String) {
        // Drops the saved video from the pending download ids
        _downloadIds = downloadIds.filterNot { (_, url) -> url == videoName }.toMutableMap()
    }

    /**
     * Unlike getVideoUri, this checks one exact path built by fileProvider. It returns false when
     * the provider gives no path.
     */
    override fun isVideoSaved(videoName: String): Boolean {
        val filePath =
            fileProvider.getVideoFilePath(downloadDirectoryPath, videoName) ?: return false
        val file = File(filePath)
        return file.exists()
    }

    /**
     * Returns the first file whose name contains videoName, or null when the folder is
     * unavailable, cannot be listed or holds no match. The folder is not created here.
     */
    override suspend fun getVideoUri(videoName: String): String? {
        val fileFolder = fileProvider.getFileFolder(downloadDirectoryPath) ?: return null
        return fileFolder.listFiles()?.find {
            it.name.contains(videoName)
        }?.path
    }

    // Save the video to internal storage preserving the original name
    private suspend fun saveToInternalStorage(
        filename: String,
        data: ByteArray,
        fileFolder: File
    ): String? {
        return withContext(dispatcherProvider.io) {
            val file = File(fileFolder, filename)
            try {
                file.writeBytes(data)
                if (file.exists()) {
                    file.delete()
                }
                // SentryFileOutputStream wraps the plain stream for Sentry file I/O
                // instrumentation, and use closes it even when the write throws.
                SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { fileOutputStream ->
                    fileOutputStream.write(data)
                    fileOutputStream.flush()
                }
                file.path
            } catch (e: IOException) {
                e.printStackTrace()
                file.delete()
                null
            }
        }
    }
}
