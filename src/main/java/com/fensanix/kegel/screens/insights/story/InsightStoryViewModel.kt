/*
 * Drives a story screen: it loads a story's image URLs, shows or hides a training overlay on first
 * launch, and steps through a category's unviewed stories. Construction starts loading media for
 * startStoryId. startEvent fires only once the repository says this is not a first launch and a
 * non-empty media list has arrived. goToNextStory marks the story viewed and, for the starting
 * story, watches the category's remaining unviewed stories, posting the first as nextStoryId or
 * finishEvent when none are left.
 */
package com.fensanix.kegel.screens.insights.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseNetworkViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.InsightRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.image.ImageCacheRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

const val EMPTY_STORY_ID = -1

class InsightStoryViewModel(
    private val startStoryId: Int,
    categoryId: Int,
    private val insightRepository: InsightRepository,
    private val imageCacheRepository: ImageCacheRepository,
    purchaseRepository: UserPurchaseRepository,
) : BaseNetworkViewModel() {

    private val _storyMedia = MutableLiveData<List<String>>()
    val storyMedia: LiveData<List<String>> = _storyMedia

    /**
     * Properties initialise in declaration order, so this runs before the fields below exist; it
     * is safe only because fetchStoryMedia touches just _storyMedia and constructor properties.
     */
    init {
        fetchStoryMedia(startStoryId)
    }

    private val _showTraining = SingleLiveEvent<Unit>()
    val showTraining: LiveData<Unit> = _showTraining

    private val _hideTraining = SingleLiveEvent<Unit>()
    val hideTraining: SingleLiveEvent<Unit> = _hideTraining

    /**
     * This mapped LiveData runs only while observed, and its only observer is _startEvent below,
     * so the training events fire only while startEvent has an active observer.
     */
    private val firstTimeStoryLaunch = insightRepository.firstTimeStoryLaunch
        .asLiveData(Dispatchers.IO)
        .distinctUntilChanged()
        .map { isFirstTime ->
            if (isFirstTime) {
                _showTraining.value = Unit
            } else {
                _hideTraining.value = Unit
            }

            isFirstTime
        }

    // Fires once training is no longer needed and the story media has been loaded.
    private val _startEvent = MediatorLiveData<Unit>().apply {
        // Starting at true keeps startEvent silent until the repository reports the flag.
        var isFirstTimeState = true
        var storyMediaState: List<String> = emptyList()

        fun emitIfReady() {
            // Example: flag false and media ["a.png"] emits Unit, while flag false with an empty
            // list does not. Any later update that still meets both conditions emits again.
            if (!isFirstTimeState && storyMediaState.isNotEmpty()) {
                value = Unit
            }
        }

        addSource(firstTimeStoryLaunch) {
            isFirstTimeState = it
            emitIfReady()
        }

        addSource(_storyMedia) {
            storyMediaState = it
            emitIfReady()
        }
    }
    val startEvent: LiveData<Unit> = _startEvent

    /**
     * Read once at construction, so the story filter below keeps this purchase state for the
     * ViewModel's lifetime.
     */
    private val hasActivePurchases = purchaseRepository.hasActivePurchases()

    // Without an active purchase, paid stories are skipped.
    private val notViewedStoryIds = insightRepository.getCategoryById(categoryId)
        .map { entity ->
            entity?.stories?.filter {
                // Example: an unviewed paid story is kept with an active purchase and dropped
                // without one.
                if (hasActivePurchases) {
                    !it.isViewed
                } else {
                    !it.isViewed && !it.paid
                }
            }?.map { it.storyId }
        }
        .distinctUntilChanged()

    private val _nextStoryId = MutableLiveData<Int>()
    /**
     * The head id can stay the same while the list behind it changes, so repeats are filtered
     * here.
     */
    val nextStoryId = _nextStoryId.distinctUntilChanged()

    private val _finishEvent = SingleLiveEvent<Unit>()
    val finishEvent: LiveData<Unit> = _finishEvent

    private fun cacheStoryImages(storyId: Int) {
        imageCacheRepository.cacheAllStory(storyId)
    }

    private fun startFetchingNextStoryId() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest keeps watching the category. Each story marked viewed shrinks the
            // list, which posts the next head. A null category, null story list or empty list
            // posts finishEvent instead.
            notViewedStoryIds.collectLatest { list ->
                if (list.isNullOrEmpty()) {
                    _finishEvent.postValue(Unit)
                } else {
                    _nextStoryId.postValue(list[0])
                }
            }
        }
    }

    fun fetchStoryMedia(storyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            insightRepository.getStoryImages(storyId).collect {
                // Empty results are ignored, so storyMedia keeps its last list and startEvent's
                // non-empty condition is not reset.
                if (it.isNotEmpty()) {
                    _storyMedia.postValue(it.map { it.imageUrl })
                    cacheStoryImages(storyId)
                }
            }
        }
    }

    fun goToNextStory(currentStoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            insightRepository.markStoryAsViewed(currentStoryId)

            // Only the starting story launches the watcher; later stories rely on that single
            // collector reacting to their viewed state.
            if (currentStoryId == startStoryId) {
                startFetchingNextStoryId()
            }
        }
    }

    // Runs outside viewModelScope so it is not cancelled when the ViewModel is cleared.
    fun markStoryAsViewed(storyId: Int) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            insightRepository.markStoryAsViewed(storyId)
            // Posted only after the viewed flag is written, so anything observing finishEvent sees
            // the updated state.
            _finishEvent.postValue(Unit)
        }
    }

    fun userWasTrained() {
        insightRepository.setUserWasTrained()
    }
}
