/*
 * Caches stretching videos and then images, reporting progress percentages on a shared flow,
 * NoWiFi when the network is down or a load fails, or Start when nothing needs loading. The
 * counters and lastEmitted are shared by invoke, the download callback and updateProgress, and
 * each invoke resets them. The flow has no replay, so only collectors already subscribed see the
 * events.
 */
package com.fensanix.kegel.stretching.main.domain.usecase

import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.stretching.main.domain.model.StartStretchingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.math.roundToInt

class StartStretchingUseCase(
    private val getStretchingLoadDataUseCase: GetStretchingLoadDataUseCase,
    private val networkUtil: NetworkUtil,
    private val resourceManager: ResourceManager,
    private val videoDownloadManager: VideoDownloadManager,
) {

    /**
     * Counts the items finished so far, which updateProgress compares with totalLoadingSize to get
     * a percentage.
     */
    private var totalLoaded: Int = 0

    private var totalLoadingSize: Int = 0

    /**
     * Lets invoke skip a second NoWiFi when one was already sent.
     */
    private var lastEmitted: StartStretchingData? = null

    private val _startStretchingFlow = MutableSharedFlow<StartStretchingData>()
    val startStretchingDataFlow: Flow<StartStretchingData> = _startStretchingFlow.asSharedFlow()

    suspend operator fun invoke() {
        val stretchingData = getStretchingLoadDataUseCase()
        val videoUrlList = stretchingData.videoUrlList
        val imageUrlList = stretchingData.imageUrlList
        val totalPositions = stretchingData.totalAmountToLoad
        totalLoadingSize = totalPositions
        totalLoaded = 0
        lastEmitted = null
        videoDownloadManager.cancelCurrentDownloads()
        // With nothing to load, Start is sent without checking the network.
        if (totalLoadingSize <= 0) {
            emit(StartStretchingData.Start)
            return
        }
        if (!networkUtil.isNetworkAvailable()) {
            emit(StartStretchingData.NoWiFi)
            return
        }
        updateProgress()
        if (videoUrlList.isNotEmpty()) {
            // A null url means the download failed
            videoDownloadManager.downloadVideos(videoUrlList.toMutableList()) { loadedUrl ->
                if (loadedUrl != null) {
                    totalLoaded++
                    updateProgress()
                } else {
                    // On a failed video the remaining downloads are stopped before NoWiFi is sent.
                    videoDownloadManager.cancelCurrentDownloads()
                    emit(StartStretchingData.NoWiFi)
                }
            }
        }
        if (networkUtil.isNetworkAvailable()) {
            for (url in imageUrlList) {
                val status = resourceManager.cacheImage(url)
                if (status) {
                    totalLoaded++
                    updateProgress()
                } else {
                    // The first image that fails to cache ends the run with NoWiFi.
                    emit(StartStretchingData.NoWiFi)
                    return
                }
            }
        } else if (lastEmitted !is StartStretchingData.NoWiFi) {
            emit(StartStretchingData.NoWiFi)
        }
    }

    private suspend fun updateProgress() {
        val value = when {
            // A count at or past the total reads 100; otherwise the else branch gives the share
            // done, for example 3 of 4 is 75.
            totalLoaded >= totalLoadingSize -> StartStretchingData.LoadingData(100)

            // Gives a small start value: for 4 items, 100 / 4 is 25 in integer math, halved to
            // 12.5 and rounded to 13.
            totalLoadingSize > 0 && totalLoaded == 0 -> StartStretchingData.LoadingData(((100 / totalLoadingSize) / 2f).roundToInt())

            else -> StartStretchingData.LoadingData(((totalLoaded.toFloat() / totalLoadingSize) * 100).roundToInt())
        }
        emit(value)
    }

    private suspend fun emit(startStretchingData: StartStretchingData) {
        lastEmitted = startStretchingData
        _startStretchingFlow.emit(startStretchingData)
    }

}
