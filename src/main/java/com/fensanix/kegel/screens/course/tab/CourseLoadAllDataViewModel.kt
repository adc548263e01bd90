/*
 * Checks whether a course's downloadable files are on the device and downloads the missing ones,
 * reporting the result through one LiveData of LoadingCourseDataState. checkIsSavedAllData checks
 * each step's book and main audio in parallel. loadCourseData gathers missing images, books and
 * audio through getNotLoadedAssets, then fetches them one after another. Each fetch suspends on a
 * CompletableDeferred that a callback completes, and doOnAssetLoaded then counts it. Both entry
 * points require an active purchase first, and the progress counters are shared mutable fields
 * reset at each run and when the count reaches its maximum.
 */
package com.fensanix.kegel.screens.course.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.log
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.course.CourseStorageManager
import com.fensanix.kegel.framework.managers.course.LoadCourseAssetsManager
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonAssets
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseLoadAllDataViewModel(
    val courseRepository: CourseRepository,
    val courseStorageManager: CourseStorageManager,
    val loadCourseAssetsManager: LoadCourseAssetsManager,
    private val storage: Storage,
    val resourceManager: ResourceManager,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    private val _courseDataState = SingleLiveEvent<LoadingCourseDataState>()
    /**
     * Consecutive states that are equal by equals are dropped here, so repeating the same state
     * does not notify observers again.
     */
    val courseDataState: LiveData<LoadingCourseDataState> = _courseDataState.distinctUntilChanged()

    /**
     * Read from storage on every access, so a change in purchases applies from the next call on.
     */
    private val hasUserActiveSubscription get() = storage.hasActivePurchases

    private var loadingJob: Job? = null
    /**
     * Stays false while a run is counting and becomes true once every asset is counted;
     * doOnAssetLoaded then stops posting progress states.
     */
    var isAllAssetsLoaded = false

    var downloadingProgress = 0
    var maxLoadingProgress = 0

    init {
        // All three flags false means neither loaded nor missing; the same state is posted when
        // there is no active purchase.
        _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = false, isLoading = false))
    }


    /**
     * Starts one async check per asset on the io dispatcher and returns true only if every check
     * does; an empty list gives true.
     */
    private suspend fun isAllLoaded(assets: List<LessonAssets>): Boolean = withContext(dispatcherProvider.io) {
        assets.map { async { loadData(it) } }.awaitAll().all { it }
    }

    suspend fun loadData(asset: LessonAssets): Boolean = withContext(dispatcherProvider.io) {
        // When the lyric file is missing, the audio cache is not queried and the asset counts as
        // not saved.
        if (!courseStorageManager.isLrcFileSaved(asset.book.toUrlFileName())) return@withContext false

        return@withContext courseRepository.isHlsAudioCached(asset.audio)
    }


    fun checkIsSavedAllData(courseId: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            if (!hasUserActiveSubscription) {
                _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = false, isLoading = false))
                return@launch
            }

            // For an unknown course nothing is posted and the previous state remains.
            val course = courseRepository.getCourseById(courseId) ?: return@launch
            val steps = course.weeks.flatMap { it.steps }
            // Only the book and main audio of steps that have assets are checked here, while
            // getNotLoadedAssets also covers step images and practice audio.
            val assets = steps.mapNotNull { it.assets }

            val isLoaded = isAllLoaded(assets)
            if (isLoaded) {
                _courseDataState.postValue(LoadingCourseDataState(isLoaded = true, isNotLoaded = false, isLoading = false))
            } else {
                _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = true, isLoading = false))
            }
        }
    }

    /**
     * One missing file to fetch, with the type choosing which manager or repository call
     * loadCourseData uses.
     */
    sealed interface AssetType {
        class Image(val url: String) : AssetType
        class Book(val url: String) : AssetType
        class Audio(val url: String) : AssetType
    }



    fun loadCourseData(courseId: String) {
        // The purchase check runs on the caller's thread before any coroutine starts.
        if (!hasUserActiveSubscription) {
            _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = false, isLoading = false))
            return
        }

        // Kept so stopLoading can cancel this run.
        loadingJob = viewModelScope.launch(dispatcherProvider.io) {
            val course = courseRepository.getCourseById(courseId) ?: return@launch
            val notLoadedImageAssets = getNotLoadedAssets(course)
            // Nothing missing means the course is loaded without any download.
            if (notLoadedImageAssets.isEmpty()) {
                _courseDataState.postValue(LoadingCourseDataState(isLoaded = true, isNotLoaded = false, isLoading = false))
                return@launch
            }

            if (!isNetworkAvailable()) {
                // Offline, a loading state with progress 0 is posted and the run ends, using a
                // maximum that this run has not set yet.
                _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = false, isLoading = true, loadingProgress = 0, maxLoadingProgress = maxLoadingProgress))
                return@launch
            }

            // Posted before the counters are reset below, so it carries the values left from
            // before this run.
            _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = false, isLoading = true, loadingProgress = downloadingProgress, maxLoadingProgress = maxLoadingProgress))

            downloadingProgress = 0
            maxLoadingProgress = notLoadedImageAssets.size
            isAllAssetsLoaded = false

            // Assets are fetched strictly in order, because each iteration waits for its callback
            // before the next one starts.
            notLoadedImageAssets.forEach { asset ->
                withContext(dispatcherProvider.io) {
                    // Connects the callback-based loaders to this coroutine, which suspends until
                    // a callback completes it.
                    val deferred = CompletableDeferred<Unit>()

                    when (asset) {
                        is AssetType.Audio -> {
                            log("dev-> loadCourseData, Audio max: $maxLoadingProgress, current: $downloadingProgress, isLoaded: $isAllAssetsLoaded")

                            // Checked again because an audio URL can appear several times in the
                            // list; a repeat found cached here is counted without a second
                            // download.
                            val isCached = courseRepository.isHlsAudioCached(asset.url)
                            if (isCached) {
                                log("dev-> loadCourseData, Audio is cached")
                                deferred.complete(Unit)
                            } else {
                                // When the repository is already downloading this URL, the code
                                // waits for that download to end instead of starting another one.
                                val observer = courseRepository.checkIsDownloadingNowAndGetObserver(asset.url)
                                if (observer != null) {
                                    log("dev-> loadCourseData, already downloading ${asset.url}")
                                    observer.observeForEnd {
                                        log("dev-> loadCourseData, already downloading LOADED ${asset.url}")
                                        deferred.complete(Unit)
                                    }
                                } else {
                                    log("dev-> loadCourseData, start download ${asset.url}")
                                    courseRepository.startDownload(asset.url) {
                                        log("dev-> loadCourseData, startDownload LOADED ${asset.url}")
                                        deferred.complete(Unit)
                                    }
                                }
                            }
                        }

                        is AssetType.Book -> {
                            log("dev-> loadCourseData, Book max: $maxLoadingProgress, current: $downloadingProgress, isLoaded: $isAllAssetsLoaded")
                            loadCourseAssetsManager.loadAndSaveAssetSync(asset.url) {
                                deferred.complete(Unit)
                            }
                        }

                        is AssetType.Image -> {
                            log("dev-> loadCourseData, Image max: $maxLoadingProgress, current: $downloadingProgress, isLoaded: $isAllAssetsLoaded")
                            resourceManager.cacheImage(asset.url) { deferred.complete(Unit) }
                        }
                    }
                    // Suspends until a callback fires; cancelling loadingJob ends the wait, and a
                    // callback that never fires leaves the loop waiting.
                    deferred.await()
                    doOnAssetLoaded()
                }
            }
        }
    }

    fun stopLoading() {
        // Cancelling interrupts the current wait and skips the remaining assets; the state is then
        // set to missing.
        loadingJob?.cancel(CancellationException("User stopped"))
        _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = true, isLoading = false))
    }

    /**
     * Counts one finished asset. For example, with a maximum of 3, the third call raises progress
     * to 3, posts loading 3 of 3, then resets both counters and posts loaded.
     */
    fun doOnAssetLoaded() {
        downloadingProgress++

        if (!isAllAssetsLoaded) {
            _courseDataState.postValue(LoadingCourseDataState(isLoaded = false, isNotLoaded = false, isLoading = true, loadingProgress = downloadingProgress, maxLoadingProgress = maxLoadingProgress))
        }

        // Uses >= rather than == so that a count reaching or passing the maximum still finishes
        // the run.
        if (downloadingProgress >= maxLoadingProgress) {
            log("dev-> loadCourseData, All DAta Loaded")
            downloadingProgress = 0
            maxLoadingProgress = 0
            isAllAssetsLoaded = true

            _courseDataState.postValue(LoadingCourseDataState(isLoaded = true, isNotLoaded = false, isLoading = false))
        }
    }



    /**
     * Builds the missing list step by step in the order image, book, main audio, then practice
     * audio; a URL shared by several steps is added once per step.
     */
    private suspend fun getNotLoadedAssets(courseData: CourseData): List<AssetType> {
        val lessons = courseData.weeks.map { it.steps }.flatten()

        return buildList {
            lessons.forEach {
                it.imageUrl?.let { imageUrl ->
                    if (!resourceManager.isImageCached(imageUrl)) add(AssetType.Image(imageUrl))
                }

                it.assets?.let { assets ->
                    if (!courseStorageManager.isLrcFileSaved(assets.book.toUrlFileName())) add(AssetType.Book(assets.book))

                    val isCached = courseRepository.isHlsAudioCached(assets.audio)
                    if (!isCached) {
                        add(AssetType.Audio(assets.audio))
                    } else {
                        log("dev-> loadCourseData, IS CACHED TRUE: ${assets.audio}")
                    }


                    // Practice audio is looked at only for steps with assets, taking practice
                    // steps whose type is "audio" and whose asset URL is present and not cached.
                    it.practiceSteps?.filter { it.type == "audio" }
                        ?.mapNotNull { it.assets?.url }
                        ?.filter { url -> !courseRepository.isHlsAudioCached(url) }
                        ?.forEach {
                            add(AssetType.Audio(it))
                        }
                }
            }
        }
    }

}
