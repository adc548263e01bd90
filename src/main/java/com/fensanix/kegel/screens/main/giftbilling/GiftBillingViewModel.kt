/*
 * Runs a gift subscription offer screen: the gift media type picks the product, whose price is
 * exposed as a state flow, and the promotional video is fed to a player. At construction the video
 * is looked up in the "video_assets" folder. If it is missing, a background fetch starts and a
 * download-in-progress flag is raised, and the screen calls requestBillingVideoFile to check again
 * later. Purchase errors from the base class, apart from cancellations, are passed on as bare
 * events.
 */
package com.fensanix.kegel.screens.main.giftbilling

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.base.billing.mapper.getPricePer
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.managers.checklist.FilePathProvider
import com.fensanix.kegel.framework.managers.media.AssetsMediaLoader
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GiftBillingViewModel(
    private val giftBillingMediaType: GiftBillingMediaType,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val medialLoader: AssetsMediaLoader,
    private val checklistDownloadManager: ChecklistDownloadManager,
    private val checklistRepository: ChecklistRepository,
    private val filePathProvider: FilePathProvider,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase
) : BaseBillingViewModel(
    userPurchaseRepository,
    syncWithWebSubscriptionUseCase
) {

    /**
     * Chosen once from the media type; currentProductId below reads it, so this declaration must
     * stay above it.
     */
    private val billingType: GiftScreenType = getCurrentBillingType()

    override var currentProductId: String = billingType.productId

    sealed class GiftProductState {

        object Idle
        object Loading : GiftProductState()
        class Success(val price: String) : GiftProductState()
        object Failure : GiftProductState()
    }

    /**
     * With replay = 1, a collector that subscribes late still gets the latest flag; true means the
     * video is not on disk yet.
     */
    private val _downloadInProgressState = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 0
    )
    val downloadInProgressState: SharedFlow<Boolean> = _downloadInProgressState

    /**
     * Replays the last loaded item, so a re-subscribing player gets it again.
     */
    private val _mediaItemFlow = MutableSharedFlow<MediaItem>(
        replay = 1,
        extraBufferCapacity = 0
    )
    val mediaItemFlow: SharedFlow<MediaItem> = _mediaItemFlow

    /**
     * Property initialisers and init blocks run in declaration order, so both shared flows already
     * exist when getMediaItems emits into them.
     */
    init {
        getMediaItems()
    }

    /**
     * Emits Loading, then re-evaluates on every product-list emission: Success with the price text
     * when a SKU matches currentProductId, otherwise Failure. The upstream runs on IO and only
     * while subscribed; before the first subscriber the value is Idle.
     */
    val giftProduct: StateFlow<Any> = flow<GiftProductState> {
        emit(GiftProductState.Loading)
        userPurchaseRepository.products.collect { items ->
            val checklistSku = getSkuBySubsType(items, currentProductId ?: "")
            if (checklistSku != null) {
                emit(GiftProductState.Success(checklistSku.getPricePer()))
            } else {
                emit(GiftProductState.Failure)
            }
        }
    }.flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            GiftProductState.Idle
        )

    /**
     * False while the state is Idle, Loading or Failure.
     */
    fun isGiftLoaded(): Boolean {
        return giftProduct.value is GiftProductState.Success
    }

    /**
     * Drops cancelled errors and maps the rest to Unit, so collectors learn only that a purchase
     * failed; with replay 0, errors raised while nobody collects are never delivered.
     */
    val errorPurchaseEventFlow = errorPurchaseEvent.asFlow()
        .filter { error ->
            !error.isCancelled
        }
        .map {
        }
        .shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            replay = 0
        )

    /**
     * When the file is missing, it reports in-progress and stops; the fetch has already been
     * started by getDownloadedVideoData. Otherwise the item is published before the flag turns
     * false, so the player has media when the loading state ends.
     */
    private fun getMediaItems() {
        viewModelScope.launch {
            val mediaCardData = getDownloadedVideoData(giftBillingMediaType)
                ?: run {
                    _downloadInProgressState.emit(true)
                    return@launch
                }

            val mediaItem = medialLoader.loadVideo(mediaCardData)

            _mediaItemFlow.emit(mediaItem)
            _downloadInProgressState.emit(false)
        }
    }

    /**
     * A missing folder counts as not downloaded.
     */
    private fun getDownloadedVideoData(type: GiftBillingMediaType): String?
    {
        val videoFileName = type.billingFileName
        val isFileDownloaded =
            filePathProvider.getVideoFolder("video_assets")
                ?.let { folder ->
                    filePathProvider.getVideoFile(folder, videoFileName).exists()
                } ?: false

        val videoData = if (isFileDownloaded) {
            filePathProvider.getVideoFilePath("video_assets", videoFileName)
        } else {
            null
        }
        // Start fetching the video when it is not on disk yet
        if(videoData==null) fetchBillingVideo(type)
        return videoData
    }


    /**
     * The when covers both media types with no else, so a new type needs its own branch here.
     */
    private fun getCurrentBillingType(): GiftScreenType {
        return when (giftBillingMediaType) {
            GiftBillingMediaType.SEVEN_DAYS_GIFT -> {
                GiftScreenType.Checklist7
            }
            GiftBillingMediaType.THIRTY_DAYS_GIFT -> {
                GiftScreenType.Checklist30
            }
        }
    }

    /**
     * Both explainer lists are joined and handed to the download manager in one call.
     */
    fun downloadStoryData() {
        val videoData = ChecklistMediaCategory.EXPLAINER.videoData + ChecklistMediaCategory.EXTENDED_EXPLAINER.videoData
        viewModelScope.launch {
            checklistDownloadManager.downloadStoryData(videoData)
        }
    }

    /**
     * Waits 4000 ms before checking the disk again; each call launches its own coroutine, so
     * repeated calls each run a check.
     */
    fun requestBillingVideoFile(){
        viewModelScope.launch {
            delay(DEBOUNCE_REQUEST_FILE_DELAY)
            getMediaItems()
        }
    }

    /**
     * Runs on IO in viewModelScope, so it is cancelled with the ViewModel; nothing watches for
     * completion, and the file is picked up only by a later getMediaItems call.
     */
    private fun fetchBillingVideo(type: GiftBillingMediaType) {
        viewModelScope.launch(Dispatchers.IO) {
            checklistRepository.fetchChecklistBillingVideos(
                type.billingRequestFileType,
                type.billingFileName
            )
        }

    }

    companion object {
        private const val BILLING_RESPONSE_RESULT_USER_CANCELED = 1
        private const val DEBOUNCE_REQUEST_FILE_DELAY = 4000L
    }
}
