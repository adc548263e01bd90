/*
 * Builds the state of a gift billing screen from two sources: the product list in
 * UserPurchaseRepository, which gives the price text, and a billing video file on local storage,
 * which becomes a Media3 MediaItem. Each products emission rechecks the video file, starts a
 * repository fetch when the file is missing, and writes both results into viewState.
 * downloadInProgressState reports whether that file was missing on the last check. A screen-shown
 * analytics event goes out only while viewState still holds its initial value. The screen can call
 * requestBillingVideoFile later to pick up a video that has finished downloading.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.presentation

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.base.billing.mapper.getPricePer
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.feature.checklist.giftbilling.analytics.GiftBillingAnalyticsSender
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.GiftProductState
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.GiftProductState.Failure
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.GiftProductState.Success
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.MediaState
import com.fensanix.kegel.feature.checklist.giftbilling.presentation.model.ViewState
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType.SevenDaysTrialImage
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType.SevenDaysTrialVideo
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType.ThirtyDaysTrialImage
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType.ThirtyDaysTrialVideo
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GiftBillingViewModel(
    private val giftBillingMediaType: GiftBillingMediaType,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val medialLoader: AssetsMediaLoader,
    private val checklistDownloadManager: ChecklistDownloadManager,
    private val checklistRepository: ChecklistRepository,
    private val fileProvider: FileProvider,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val giftBillingAnalyticsSender: GiftBillingAnalyticsSender,
    dispatcherProvider: DispatcherProvider,
) : BaseBillingViewModel(
    userPurchaseRepository = userPurchaseRepository,
    syncWithWebSubscriptionUseCase = syncWithWebSubscriptionUseCase,
    dispatcherProvider = dispatcherProvider,
) {
    /**
     * replay = 1 lets a collector that subscribes late still get the last flag. True means the
     * video file was absent on the last check and a fetch was launched. False means it was found.
     */
    private val _downloadInProgressState = MutableSharedFlow<Boolean>(replay = 1)
    val downloadInProgressState: SharedFlow<Boolean> = _downloadInProgressState

    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState = _viewState.asStateFlow()

    /**
     * Property initializers run in declaration order. This one must come before currentProductId,
     * and both must come before the init block, so that subscribeProducts reads the chosen product
     * id.
     */
    private val billingType = getCurrentBillingType()

    override var currentProductId = billingType.productId

    init {
        subscribeProducts()
    }

    // Purchase errors without the cancelled ones
    val errorPurchaseEventFlow: SharedFlow<Unit> = errorPurchaseEvent
        .asFlow()
        .filter { !it.isCancelled }
        .map {}
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

    /**
     * The collector runs for the life of viewModelScope. It handles every emission of
     * productsState, not just the first one.
     */
    private fun subscribeProducts() {
        viewModelScope.launch {
            userPurchaseRepository.productsState.collect { inApProductsState ->
                val giftProductState = when (inApProductsState) {
                    // While products are still loading, the price is reported as Failure, so
                    // isGiftLoaded returns false.
                    InAppProductsState.Pending -> Failure

                    is InAppProductsState.Ready -> {
                        // Either a missing product or a missing price text leads to Failure.
                        val productDetails = inApProductsState.products.getSkuBySubsType(
                            currentProductId
                        )
                        productDetails?.getPricePer()?.let { priceText ->
                            Success(priceText)
                        } ?: Failure
                    }
                }
                // Every products emission repeats the file check. While the file is absent, each
                // one launches another fetch and emits true.
                val item = getMediaItems()
                val mediaState = item?.let { MediaState.Loaded(it) } ?: MediaState.Initial
                // The check compares against ViewState.initial. So analytics go out on an emission
                // only while no earlier update has changed the state, which is normally just the
                // first one.
                if (_viewState.value == ViewState.initial) {
                    sendScreenShownAnalytics(
                        mediaState = mediaState,
                        giftProductState = giftProductState
                    )
                }
                _viewState.update { viewState ->
                    viewState.copy(
                        mediaState = mediaState,
                        giftProductState = giftProductState
                    )
                }
            }
        }
    }

    private fun sendScreenShownAnalytics(
        mediaState: MediaState,
        giftProductState: GiftProductState
    ) {
        val isProductPricesLoaded = giftProductState is Success
        val isVideoLoaded = mediaState is MediaState.Loaded
        // For example, THIRTY_DAYS_GIFT with no local file gives ThirtyDaysTrialImage and
        // isVideoLoaded = false.
        val trialType = when (giftBillingMediaType) {
            GiftBillingMediaType.SEVEN_DAYS_GIFT ->
                if (isVideoLoaded) SevenDaysTrialVideo else SevenDaysTrialImage

            GiftBillingMediaType.THIRTY_DAYS_GIFT ->
                if (isVideoLoaded) ThirtyDaysTrialVideo else ThirtyDaysTrialImage
        }
        giftBillingAnalyticsSender.sendScreenShownEvent(
            analyticsType = trialType,
            isVideoLoaded = isVideoLoaded,
            isPriceLoaded = isProductPricesLoaded,
        )
    }

    /**
     * Emits the download flag before it returns, so observers see it even when the result is null.
     */
    private suspend fun getMediaItems(): MediaItem? {
        val videoUrl = getDownloadedVideoData(giftBillingMediaType)
        if (videoUrl != null) {
            _downloadInProgressState.emit(false)
        } else {
            _downloadInProgressState.emit(true)
        }
        return videoUrl?.let { medialLoader.loadVideo(it) }
    }

    private fun getCurrentBillingType(): GiftScreenType {
        return when (giftBillingMediaType) {
            GiftBillingMediaType.SEVEN_DAYS_GIFT -> GiftScreenType.Checklist7
            GiftBillingMediaType.THIRTY_DAYS_GIFT -> GiftScreenType.Checklist30
        }
    }

    /**
     * Reads the current value only. It is false until a Success price has been written.
     */
    fun isGiftLoaded() = viewState.value.giftProductState is Success

    /**
     * Returns a path only when the assets folder exists and the file exists inside it. Otherwise
     * it starts a fetch that runs on its own and returns null right away. The file can only be
     * picked up by a later check.
     */
    private fun getDownloadedVideoData(videoType: GiftBillingMediaType): String? {
        val videoFileName = videoType.billingFileName
        var videoFilePath: String? = null
        fileProvider.getFileFolder(ASSETS_VIDEO_FOLDER)?.let { assetsVideoFolder ->
            if (fileProvider.getVideoFile(assetsVideoFolder, videoFileName).exists()) {
                videoFilePath = fileProvider.getVideoFilePath(
                    folderName = ASSETS_VIDEO_FOLDER,
                    videoName = videoFileName
                )
            }
        }
        if (videoFilePath == null) {
            fetchBillingVideo(videoType)
        }
        return videoFilePath
    }

    /**
     * Joins the videoData of the two explainer categories with + and passes the result to the
     * download manager in one call.
     */
    fun downloadStoryData() {
        val storyIdsUrlData = ChecklistMediaCategory.EXPLAINER.videoData +
                ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData
        viewModelScope.launch {
            checklistDownloadManager.downloadStoryData(storyIdsUrlData)
        }
    }

    /**
     * Waits DEBOUNCE_REQUEST_FILE_DELAY and then checks the file again. If the file is still
     * missing, it returns without touching viewState, after getMediaItems has emitted true and
     * started one more fetch.
     */
    fun requestBillingVideoFile() {
        viewModelScope.launch {
            delay(DEBOUNCE_REQUEST_FILE_DELAY)
            val mediaItems = getMediaItems() ?: return@launch
            // Only mediaState is replaced here. The giftProductState already set by the products
            // collector is kept.
            _viewState.update { viewState ->
                viewState.copy(mediaState = MediaState.Loaded(mediaItems))
            }
        }
    }

    /**
     * Launched in viewModelScope, so the caller does not wait for it. The same enum value supplies
     * both the request type and the file name that getDownloadedVideoData checks later.
     */
    private fun fetchBillingVideo(videoType: GiftBillingMediaType) {
        viewModelScope.launch {
            checklistRepository.fetchChecklistBillingVideos(
                billingName = videoType.billingRequestFileType,
                fileName = videoType.billingFileName,
            )
        }
    }

    companion object {
        /**
         * In milliseconds, so requestBillingVideoFile waits 4 seconds.
         */
        private const val DEBOUNCE_REQUEST_FILE_DELAY = 4_000L
        /**
         * The same folder name is used for the existence check and for building the returned path,
         * so the two refer to the same location.
         */
        private const val ASSETS_VIDEO_FOLDER = "video_assets"
    }
}
