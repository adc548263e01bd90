/*
 * Loads the SALES category's checklist story videos for a free user, builds a StoryMediaUIState
 * and posts it to the screen once through a SingleLiveEvent. On creation it reads or creates the
 * stored story record for the category and logs a story-started event. It then collects already
 * downloaded file paths from storage, and any missing file starts a download and may raise the
 * download flag. After downloads the screen calls getDownloadedMediaItems to rebuild the state.
 * Other public calls save the last shown index, raise checklist progress or step the gift banner
 * type, and each signals the screen through a shared flow.
 */
package com.fensanix.kegel.screens.storychecklistfreeuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.checklist.common.presentation.ChecklistSoundStateViewModel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.constants.Checklist
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.screens.trainingchecklist.BaseStoryChecklistViewModel
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryChecklistFreeUserViewModel(
    private val medialLoader: StorageMediaLoader,
    private val storage: Storage,
    private val checklistRepository: ChecklistRepository,
    fetchChecklistVideosUseCase: FetchChecklistVideosUseCase,
    private val analyticsLogger: AnalyticsLogger,
    private val checklistDownloadManager: ChecklistDownloadManager,
    private val checklistProgressUseCase: ChecklistProgressUseCase,
    checklistSoundStateViewModel: ChecklistSoundStateViewModel
) : BaseStoryChecklistViewModel(
    fetchChecklistVideosUseCase,
    checklistSoundStateViewModel
) {
    companion object {
        /**
         * Duration given to every category video that has no loaded file, so times keeps one entry
         * per video even when fewer media items exist.
         */
        private const val TEMPORARY_VIDEO_PROGRESS_TIME = 10_000_000L
    }

    /**
     * Created without replay, so a signal sent while nothing collects is lost; the screen must be
     * collecting before it calls updateChecklistBillingBannerType.
     */
    private val _updateBillingBannerTypeState = MutableSharedFlow<Unit>()
    val updateBillingBannerTypeState: SharedFlow<Unit> = _updateBillingBannerTypeState

    /**
     * Same no-replay rule as above, emitted by updateChecklistProgress.
     */
    private val _updateChecklistProgressState = MutableSharedFlow<Unit>()
    val updateChecklistProgressState: SharedFlow<Unit> = _updateChecklistProgressState

    /**
     * Set true when no leading run of videos is ready and false only when every file is present;
     * showDownloadProgress and hideDownloadProgress also set it directly.
     */
    private val _downloadInProgressState = MutableStateFlow(false)
    val downloadInProgressState: StateFlow<Boolean> = _downloadInProgressState

    /**
     * Each posted state is delivered once, but its value stays readable, and updateChecklistStory,
     * isCurrentStoriesEnded and getCurrentMediaItemsSize read it.
     */
    private val _storyMedia = SingleLiveEvent<StoryMediaUIState>()
    val storyMedia: LiveData<StoryMediaUIState> = _storyMedia

    init {
        getMediaItems()
    }

    /**
     * With no stored story record it inserts one and starts at position 0, otherwise it resumes at
     * the stored last index. isNeedRestartPlayer is passed through only when files were found; the
     * empty branch always forces true.
     */
    private fun getMediaItems(isNeedRestartPlayer: Boolean = false) {
        viewModelScope.launch {
            val mediaItemCategory = ChecklistMediaCategory.SALES
            val currentStoryType = getCurrentChecklistStoryType(mediaItemCategory)
            val currentPosition = if (currentStoryType == null) {
                saveCurrentChecklistStory(mediaItemCategory)
                0
            } else {
                getCurrentChecklistStoryLastIndex(mediaItemCategory)
            }

            val storyName = Checklist.StoryName.VIDEO_EXPLAINER
            checklistStoryStartedAnalytics(storyName)

            val videoDownloadedData = getDownloadedStoryData(mediaItemCategory)
            if (videoDownloadedData.isNotEmpty()) {
                val mediaItems = medialLoader.loadVideosFromFiles(videoDownloadedData)
                val times = mediaItems.map { it.second }.toMutableList()
                // Pads the durations to the category size, e.g. 5 category videos with 3 loaded
                // gives 3 real durations followed by 2 placeholders.
                if (times.size < mediaItemCategory.videoData.size) {
                    val sizeDiff = mediaItemCategory.videoData.size - times.size
                    (0 until sizeDiff).forEach { _ ->
                        times.add(TEMPORARY_VIDEO_PROGRESS_TIME)
                    }
                }

                // mediaItemPosition copies whatever the screen last wrote into
                // currentShowedStoryPosition.
                _storyMedia.postValue(
                    StoryMediaUIState(
                        mediaItems = mediaItems.map { it.first },
                        times = times,
                        currentMediaPosition = currentPosition,
                        currentChecklistMediaCategory = mediaItemCategory,
                        isNeedRestartPlayer = isNeedRestartPlayer,
                        mediaItemPosition = currentShowedStoryPosition
                    )
                )
            } else {
                // No file is usable yet, so the state carries no media items and only placeholder
                // durations for every video.
                val times = mutableListOf<Long>().apply {
                    (0 until mediaItemCategory.videoData.size).forEach { _ ->
                        add(TEMPORARY_VIDEO_PROGRESS_TIME)
                    }
                }

                _storyMedia.postValue(
                    StoryMediaUIState(
                        times = times,
                        currentChecklistMediaCategory = mediaItemCategory,
                        isNeedRestartPlayer = true
                    )
                )
            }
        }
    }

    /**
     * Returns only the leading run of category videos that are stored, in category order. Example:
     * with videos A, B, C where only B and C are stored, downloadedData is [B, C], a download
     * starts, the loop finds no A, sets the flag and returns an empty list. With A and B stored it
     * returns [A, B] and leaves the flag unchanged.
     */
    private suspend fun getDownloadedStoryData(mediaItemCategory: ChecklistMediaCategory): List<String> {
        val videoData = mediaItemCategory.videoData
        // When storage holds no video map, every lookup yields null and downloadedData is empty.
        val checklistVideos = storage.checklistVideos
        // Stored video paths matching the category's videos, in the category's order
        val downloadedData = videoData.mapNotNull { video ->
            checklistVideos?.values?.firstOrNull { video == it?.toUrlFileName() }
        }

        if (downloadedData.size != videoData.size) {
            // The whole category list is requested whenever any one file is missing.
            checklistDownloadManager.downloadStoryData(videoData)
            if (downloadedData.isEmpty()) {
                _downloadInProgressState.update { true }
            }
            val availableData = mutableListOf<String>()
            for (i in videoData) {
                val checklistData = downloadedData.firstOrNull { i == it.toUrlFileName() }
                if (checklistData != null) {
                    availableData.add(checklistData)
                } else {
                    if (availableData.isEmpty()) {
                        _downloadInProgressState.update { true }
                    }
                    return availableData
                }
            }
        }
        // Reached only when every category video has a stored file.
        _downloadInProgressState.update { false }
        return downloadedData
    }

    /**
     * Written by the screen and copied into the next posted state.
     */
    var currentShowedStoryPosition = 0

    /* Analytics */
    fun checklistVideoSkipShownAnalytics(
        videoName: Checklist.VideoName,
        storyName: Checklist.StoryName
    ) {
        // Every story event sent from this class is tagged with the EXPLAINER tutorial step.
        analyticsLogger.log(
            AnalyticsData.ChecklistVideoSkipShownEvent(
                videoName,
                storyName,
                Checklist.TutorialStep.EXPLAINER
            )
        )
    }

    /**
     * Also sent from getMediaItems, so it fires again on each reload after a download.
     */
    fun checklistStoryStartedAnalytics(storyName: Checklist.StoryName) {
        analyticsLogger.log(
            AnalyticsData.ChecklistStoryStartedEvent(
                storyName,
                Checklist.TutorialStep.EXPLAINER
            )
        )
    }

    fun checklistStoryCompletedAnalytics(storyName: Checklist.StoryName) {
        analyticsLogger.log(
            AnalyticsData.ChecklistStoryCompletedEvent(
                storyName,
                Checklist.TutorialStep.EXPLAINER
            )
        )
    }

    fun checklistStoryClosedAnalytics(
        videoName: Checklist.VideoName,
        storyName: Checklist.StoryName,
        taps: Int
    ) {
        analyticsLogger.log(
            AnalyticsData.ChecklistStoryClosedEvent(
                videoName,
                storyName,
                taps,
                Checklist.TutorialStep.EXPLAINER
            )
        )
    }

    /**
     * The progress value is logged as its string form, e.g. the position number of KEGEL_TRAINING.
     */
    private fun sendChecklistProgressAnalytics(progress: String) {
        analyticsLogger.log(AnalyticsData.ChecklistProgressEvent(progress))
    }

    /* Data Base */
    private suspend fun getCurrentChecklistStoryType(checklistCategory: ChecklistMediaCategory): ChecklistStory? {
        return checklistRepository.getChecklistStoryType(checklistCategory)
    }

    private suspend fun saveCurrentChecklistStory(checklistCategory: ChecklistMediaCategory) {
        // Called only when no record exists for the category, so getMediaItems does not insert
        // duplicates.
        checklistRepository.insert(ChecklistStory(checklistCategory))
    }

    /**
     * Uses the category of the last posted state; if nothing has been posted yet, nothing is
     * saved.
     */
    fun updateChecklistStory(lastIndex: Int) {
        viewModelScope.launch {
            val mediaItemCategory = storyMedia.value?.currentChecklistMediaCategory
            if (mediaItemCategory != null) {
                checklistRepository.updateChecklistStory(mediaItemCategory, lastIndex)
            }
        }
    }

    private suspend fun getCurrentChecklistStoryLastIndex(checklistCategory: ChecklistMediaCategory) =
        checklistRepository.getChecklistLastIndex(checklistCategory)

    /**
     * Saves only when the index equals the number of SALES videos, e.g. with 4 videos index 4
     * stores 4 while indexes 0 to 3 are ignored.
     */
    fun updateLastShowedIndex(index: Int) {
        val mediaItems = ChecklistMediaCategory.SALES.videoData
        if (mediaItems.size != index) return
        updateChecklistStory(mediaItems.size)
    }

    /**
     * Progress only rises: if the stored value is already at or past KEGEL_TRAINING's position,
     * just the signal is emitted.
     */
    fun updateChecklistProgress() {
        viewModelScope.launch {
            val kegelTraining = ChecklistType.KEGEL_TRAINING
            val currentProgress = checklistProgressUseCase.getChecklistProgress()
            if (kegelTraining.position > currentProgress) {
                checklistProgressUseCase.setChecklistProgress(kegelTraining.position)
                sendChecklistProgressAnalytics(kegelTraining.position.toString())
            }
            _updateChecklistProgressState.emit(Unit)
        }
    }

    fun updateChecklistBillingBannerType() {
        viewModelScope.launch {
            // Steps the banner forward: SEVEN_DAYS to SPECIAL_GIFT to THIRTY_DAYS,
            // THIRTY_DAYS_SCHEMA straight to THIRTY_DAYS, and THIRTY_DAYS stays put.
            when (storage.giftBannerType) {
                GiftBannerType.SEVEN_DAYS -> storage.giftBannerType = GiftBannerType.SPECIAL_GIFT
                GiftBannerType.SPECIAL_GIFT -> storage.giftBannerType = GiftBannerType.THIRTY_DAYS
                GiftBannerType.THIRTY_DAYS_SCHEMA -> storage.giftBannerType =
                    GiftBannerType.THIRTY_DAYS

                GiftBannerType.THIRTY_DAYS -> Unit
            }
            _updateBillingBannerTypeState.emit(Unit)
        }
    }

    fun getDownloadedMediaItems() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                loadChecklistVideoList()
            }
            // A restart is requested only if the previous state already had media items; otherwise
            // the flag comes from getMediaItems' own branches.
            val restartNeeded = (_storyMedia.value?.mediaItems?.size ?: 0) != 0
            getMediaItems(restartNeeded)
        }
    }

    fun showDownloadProgress() {
        _downloadInProgressState.update { true }
    }

    fun hideDownloadProgress() {
        _downloadInProgressState.update { false }
    }

    /**
     * True once every category video has a loaded item; with no state posted, both sides are null
     * and it is also true.
     */
    fun isCurrentStoriesEnded() =
        _storyMedia.value?.mediaItems?.size == _storyMedia.value?.currentChecklistMediaCategory?.videoData?.size

    /**
     * Zero when no state has been posted yet.
     */
    fun getCurrentMediaItemsSize() = _storyMedia.value?.mediaItems?.size ?: 0

    /**
     * times always has one entry per category video, while mediaItems holds only the loaded
     * leading run and may be shorter or empty.
     */
    data class StoryMediaUIState(
        val mediaItems: List<MediaItem> = emptyList(),
        val times: List<Long> = emptyList(),
        val currentMediaPosition: Int = 0,
        val currentChecklistMediaCategory: ChecklistMediaCategory,
        val isNeedRestartPlayer: Boolean = false,
        val mediaItemPosition: Int = 0
    )
}
