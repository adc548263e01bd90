/*
 * Prepares a workout by making sure its videos and images are on the device, and reports each
 * stage through a shared flow. invoke reads the load data and emits Start when nothing is left to
 * load, or NoWiFi when the network is missing. Otherwise it downloads the videos first and then
 * caches the images one by one. Each finished item raises a counter that updateProgress turns into
 * a percentage.
 */
package com.fensanix.kegel.feature.fitness.main.domain.usecase

import com.fensanix.kegel.feature.fitness.main.domain.model.StartFitnessData
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.math.roundToInt

/**
 * Controls the process of preparing files
 * before starting the work out plan.
 */

class StartFitnessUseCase(private val getFitnessLoadDataUseCase: GetFitnessLoadDataUseCase,
                          private val networkUtil: NetworkUtil,
                          private val resourceManager: ResourceManager,
                          private val videoDownloadManager: VideoDownloadManager) {

    /**
     * With no replay or buffer, emit suspends until the current collectors take each value, and
     * values emitted while nobody collects are dropped.
     */
    private val _startFitnessFlow: MutableSharedFlow<StartFitnessData> = MutableSharedFlow()
    val startFitnessDataFlow: Flow<StartFitnessData> = _startFitnessFlow.asSharedFlow()

    /**
     * Number of items to load, taken from the load data and used as the progress denominator; it
     * is reset with totalLoaded on each invoke.
     */
    private var totalLoadingSize: Int = 0
    private var totalLoaded: Int = 0

    /**
     * Sequentially check files if they are downloaded.
     * If not - download them.
     */
    suspend operator fun invoke() {
        val fitnessLoadData = getFitnessLoadDataUseCase.invoke()
        val videoList: List<String> = fitnessLoadData.videoUrlList
        val imageList: List<String> = fitnessLoadData.imageUrlList
        totalLoadingSize = fitnessLoadData.totalAmountToLoad
        totalLoaded = 0

        // All files are downloaded.
        if (totalLoadingSize <= 0) {
            emit(StartFitnessData.Start)
            return
        }

        // If no WiFi and some files are missed.
        if (!networkUtil.isNetworkAvailable()) {
            emit(StartFitnessData.NoWiFi)
            return
        }

        var noWiFiReported = false
        // Reports a small non-zero value before the first file finishes.
        updateProgress()
        // Load videos first.
        if (videoList.isNotEmpty()) {
            videoDownloadManager.downloadVideos(videoList.toMutableList()) { exerciseLocalUrl ->
                if (exerciseLocalUrl != null) {
                    totalLoaded++
                    updateProgress()
                } else {
                    // A null local path means a video failed, so the remaining downloads are
                    // cancelled and the flag stops a second NoWiFi below.
                    videoDownloadManager.cancelCurrentDownloads()
                    noWiFiReported = true
                    emit(StartFitnessData.NoWiFi)
                }
            }
        }

        if (!networkUtil.isNetworkAvailable()) {
            // Report NoWiFi unless it was already reported during the video downloads.
            if (!noWiFiReported) {
                emit(StartFitnessData.NoWiFi)
            }
            return
        }

        if (imageList.isNotEmpty()) {
            imageList.forEach { imageUrl ->
                if (resourceManager.cacheImage(imageUrl)) {
                    totalLoaded++
                    updateProgress()
                } else {
                    // The first image that fails to cache ends loading, and later images are not
                    // tried.
                    emit(StartFitnessData.NoWiFi)
                    return
                }
            }
        }
    }

    fun cancel() {
        videoDownloadManager.cancelCurrentDownloads()
    }

    private suspend fun updateProgress() {
        // A loaded count at or above the total gives 100.
        val result = if (totalLoaded >= totalLoadingSize) {
            StartFitnessData.LoadingData(100)
        } else if (totalLoadingSize > 0 && totalLoaded == 0) {
            // 100 / totalLoadingSize is integer division done before halving: with 3 items, 100 /
            // 3 = 33, 33 / 2f = 16.5, which rounds to 17.
            StartFitnessData.LoadingData((100 / totalLoadingSize / 2f).roundToInt())
        } else {
            // For example, 2 of 3 loaded gives 66.67, which rounds to 67.
            StartFitnessData.LoadingData(((totalLoaded.toFloat() / totalLoadingSize.toFloat() * 100f).roundToInt()))
        }

        emit(result)
    }

    private suspend fun emit(startFitnessData: StartFitnessData) {
        _startFitnessFlow.emit(startFitnessData)
    }
}
