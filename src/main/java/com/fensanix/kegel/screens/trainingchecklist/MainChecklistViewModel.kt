/*
 * Builds the training-checklist screen state and drives its limited-offer countdown and
 * gift-banner billing navigation. Each value from the checklist progress flow is turned into a
 * three-item list, with the first items varying by paid status, then wrapped with banner and
 * visibility flags from storage into a ChecklistUIState shared while collected. A paused-capable
 * countdown timer pushes formatted minutes and seconds into offerTimerState; startTimer,
 * pauseTimer, resumeTimer and cancelTimer coordinate it through two flags. Banner taps advance the
 * stored gift banner type and emit one-shot navigation events. Construction logs a screen-shown
 * event and starts a video fetch; onCleared cancels the timer and downloads.
 */
package com.fensanix.kegel.screens.trainingchecklist

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.checklist.FetchChecklistVideosUseCase
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import com.fensanix.kegel.screens.trainingchecklist.domain.usecase.GetChecklistPaidStatusUseCase
import com.fensanix.kegel.screens.trainingchecklist.domain.usecase.GetChecklistUserActiveStateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One tick per second, so onTick reports at second granularity.
 */
private const val COUNT_DOWN_INTERVAL = 1000L
/**
 * 300000 ms, matching the "05" to "00" default of OfferTimerState.
 */
private const val LIMITED_OFFER_PERIOD = 5L * 60L * 1000L // 5 min
/**
 * Progress values handled by getTrainingChecklist: 0 means the first item is active, 1 the second,
 * 2 the third, and 3 means all three are completed.
 */
private const val KEGEL_TRAINING_ACTIVE = 0
private const val PF_MUSCLES_ACTIVE = 1
private const val KEGEL_EXERCISES_ACTIVE = 2
private const val ALL_EXERCISES_COMPLETED = 3

class MainChecklistViewModel(
    private val storage: Storage,
    private val analyticsLogger: AnalyticsLogger,
    private val fetchChecklistVideosUseCase: FetchChecklistVideosUseCase,
    private val checklistDownloadManager: ChecklistDownloadManager,
    private val appDataLoading: AppDataLoading,
    internal val getChecklistUserActiveStateUseCase: GetChecklistUserActiveStateUseCase,
    private val getChecklistPaidStatusUseCase: GetChecklistPaidStatusUseCase,
    private val checklistFeatureShownStateUseCase: ChecklistFeatureShownStateUseCase,
    checklistProgressUseCase: ChecklistProgressUseCase
) : BaseViewModel() {

    /**
     * Sentinel -1 means no progress has been seen yet, so the first emission is never animated.
     */
    private var lastChecklistProgress: Int = -1

    /**
     * No replay or buffer is configured, so an emit with no collector is dropped and events are
     * not redelivered to later collectors.
     */
    private val _billingNavigationState = MutableSharedFlow<BillingNavigationState>()
    val billingNavigationState: SharedFlow<BillingNavigationState> =
        _billingNavigationState

    private val _offerTimerState = MutableStateFlow(OfferTimerState())
    val offerTimerState: StateFlow<OfferTimerState> =
        _offerTimerState

    /**
     * Only progress emissions drive this flow, so storage values such as the banner type and the
     * show flag are read afresh on each progress change, not when they alone change. shareIn keeps
     * the default replay of zero, so a new collector waits for the next progress value.
     */
    val checklistFlow = checklistProgressUseCase
        .getChecklistProgressFlow().map { progress ->
           val checklist = getTrainingChecklist(progress)
           // The active-state result decides whether the close control is visible.
           val isCheckableActive = getChecklistUserActiveStateUseCase.invoke()
            ChecklistUIState(
                checklistProgress = progress,
                checklistData = checklist,
                shouldAnimateProgress = isLastChecklistProgressChanged(progress),
                isCloseVisible = isCheckableActive,
                giftBannerType =  getCurrentGiftBannerType(),
                isShouldShow = isNeedShowState()
            )
        }.shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed()
        )

    /**
     * True between start or resume and the next pause or cancel; it picks between start and resume
     * in startTimer.
     */
    private var isTimerStarted = false
    /**
     * Set by the first startTimer call; resumeTimer does nothing until then.
     */
    private var isTimeBannerShowed = false

    init {
        sendChecklistScreenShownAnalytics()
        loadChecklistVideos()
    }

    /**
     * Created when the view model is built but counts down only after startTimer; cancelTimer sets
     * it to null, so every later timer call is a no-op through the safe calls.
     */
    private var offerTimer: CountDownTimerPaused? =
        CountDownTimerPausedImpl.create(
            millisInFuture = LIMITED_OFFER_PERIOD,
            countDownInterval = COUNT_DOWN_INTERVAL,
            onTick = { millisUntilFinished ->
                val minutes = (millisUntilFinished / (60 * 1000)).toInt()
                val seconds = (millisUntilFinished / 1000 % 60).toInt()
                _offerTimerState.update { it.copy(
                    offerTime = toTimeFormat(minutes.toString()) to toTimeFormat(seconds.toString())
                ) }
            },
            onFinish = {
                _offerTimerState.update { it.copy(
                    offerTimeFinished = true
                ) }
            }
        )

    // if current progress differs from last, then we wil animate the progress changes
     fun isLastChecklistProgressChanged(currentProgress: Int): Boolean {
        // Also changes state, so calling it outside the checklist flow moves the stored baseline.
        // Example: progress 0 then 1 returns false then true; a repeated 1 returns false.
        if (lastChecklistProgress < 0) {
            lastChecklistProgress = currentProgress
            return false
        }

        if (lastChecklistProgress != currentProgress) {
            lastChecklistProgress = currentProgress
            return true
        }

        return false
    }

    /**
     * Each call asks the use case again; one checklist build can call it up to four times.
     */
    private suspend fun hasPaidContent(): Boolean {
        return getChecklistPaidStatusUseCase.invoke()
    }

    private fun hasActiveSubscription(): Boolean = storage.hasActivePurchases

    internal fun getCurrentGiftBannerType(): GiftBannerType {
        return storage.giftBannerType
    }

    internal fun isNeedShowState(): Boolean {
        // The show flag is true only when the stored variation is exactly the string "0".
        return storage.onboardingBillingVariation == "0"
    }

    private suspend fun getFirstItemChecklistTitle(): Int {
        return if (hasPaidContent()) {
            CheckListTrainingState.FIRST_TRAINING.title
        } else {
            CheckListTrainingState.FIRST_TRAINING_FREE_USER.title
        }
    }

    private suspend fun getFirstItemChecklistDescription(): Int {
        return if (hasPaidContent()) {
            CheckListTrainingState.FIRST_TRAINING.description
        } else {
            CheckListTrainingState.FIRST_TRAINING_FREE_USER.description
        }
    }

    /**
     * Free users get a sales item in first place instead of the Kegel training item.
     */
    private suspend fun getFirstItemChecklistType(): ChecklistType {
        return if (hasPaidContent()) {
            ChecklistType.KEGEL_TRAINING
        } else {
            ChecklistType.SALES
        }
    }

    /**
     * For free users both the second and third active items use the thirty-days billing type.
     */
    private suspend fun getSecondItemChecklistType(): ChecklistType {
        return if (hasPaidContent()) {
            ChecklistType.PF_MUSCLES
        } else {
            ChecklistType.THIRTY_DAYS_BILLING
        }
    }

    private suspend fun getThirdItemChecklistType(): ChecklistType {
        return if (hasPaidContent()) {
            ChecklistType.KEGEL_EXERCISES
        } else {
            ChecklistType.THIRTY_DAYS_BILLING
        }
    }

    /**
     * Always three items, TOP, MIDDLE and BOTTOM, with those before the progress position
     * completed, the one at it active and those after it inactive. A progress value outside 0 to 3
     * matches no branch and yields an empty list.
     */
    internal suspend fun getTrainingChecklist(position: Int): List<ChecklistData> {
        val checklistData = mutableListOf<ChecklistData>()
        when (position) {
            KEGEL_TRAINING_ACTIVE -> {
                checklistData += ChecklistData.Active(
                    title = getFirstItemChecklistTitle(),
                    description = getFirstItemChecklistDescription(),
                    background = CheckListTrainingState.FIRST_TRAINING.backgroundImage,
                    position = ChecklistPosition.TOP,
                    type = getFirstItemChecklistType(),
                    category = ChecklistMediaCategory.EXPLAINER,
                    isActiveSubscription = true
                )
                // Inactive items use fixed types without consulting paid status; only active and
                // completed items take the paid-dependent types.
                checklistData += ChecklistData.InActive(
                    title = CheckListTrainingState.SECOND_TRAINING.title,
                    description = CheckListTrainingState.SECOND_TRAINING.description,
                    position = ChecklistPosition.MIDDLE,
                    type = ChecklistType.PF_MUSCLES
                )
                checklistData += ChecklistData.InActive(
                    title = CheckListTrainingState.THIRD_TRAINING.title,
                    description = CheckListTrainingState.THIRD_TRAINING.description,
                    position = ChecklistPosition.BOTTOM,
                    type = ChecklistType.KEGEL_EXERCISES
                )
            }
            PF_MUSCLES_ACTIVE -> {
                checklistData += ChecklistData.Completed(
                    title = getFirstItemChecklistTitle(),
                    description = getFirstItemChecklistDescription(),
                    position = ChecklistPosition.TOP,
                    type = getFirstItemChecklistType(),
                    category = ChecklistMediaCategory.EXPLAINER,
                    isActiveSubscription = true
                )
                checklistData += ChecklistData.Active(
                    title = CheckListTrainingState.SECOND_TRAINING.title,
                    description = CheckListTrainingState.SECOND_TRAINING.description,
                    background = CheckListTrainingState.SECOND_TRAINING.backgroundImage,
                    position = ChecklistPosition.MIDDLE,
                    type = getSecondItemChecklistType(),
                    category = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
                    isActiveSubscription = true
                )
                checklistData += ChecklistData.InActive(
                    title = CheckListTrainingState.THIRD_TRAINING.title,
                    description = CheckListTrainingState.THIRD_TRAINING.description,
                    position = ChecklistPosition.BOTTOM,
                    type = ChecklistType.KEGEL_EXERCISES
                )
            }
            KEGEL_EXERCISES_ACTIVE -> {
                checklistData += ChecklistData.Completed(
                    title = getFirstItemChecklistTitle(),
                    description = getFirstItemChecklistDescription(),
                    position = ChecklistPosition.TOP,
                    type = getFirstItemChecklistType(),
                    category = ChecklistMediaCategory.EXPLAINER,
                    isActiveSubscription = true
                )
                checklistData += ChecklistData.Completed(
                    title = CheckListTrainingState.SECOND_TRAINING.title,
                    description = CheckListTrainingState.SECOND_TRAINING.description,
                    position = ChecklistPosition.MIDDLE,
                    type = getSecondItemChecklistType(),
                    category = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
                    isActiveSubscription = true
                )
                checklistData += ChecklistData.Active(
                    title = CheckListTrainingState.THIRD_TRAINING.title,
                    description = CheckListTrainingState.THIRD_TRAINING.description,
                    background = CheckListTrainingState.THIRD_TRAINING.backgroundImage,
                    position = ChecklistPosition.BOTTOM,
                    type = getThirdItemChecklistType(),
                    category = ChecklistMediaCategory.EXERCISE_HOLDING,
                    isActiveSubscription = true
                )
            }
            ALL_EXERCISES_COMPLETED -> {
                checklistData += ChecklistData.Completed(
                    title = getFirstItemChecklistTitle(),
                    description = getFirstItemChecklistDescription(),
                    position = ChecklistPosition.TOP,
                    type = getFirstItemChecklistType(),
                    category = ChecklistMediaCategory.EXPLAINER,
                    isActiveSubscription = true
                )
                checklistData += ChecklistData.Completed(
                    title = CheckListTrainingState.SECOND_TRAINING.title,
                    description = CheckListTrainingState.SECOND_TRAINING.description,
                    position = ChecklistPosition.MIDDLE,
                    type = getSecondItemChecklistType(),
                    category = ChecklistMediaCategory.FIND_MUSCLES_PART_ONE,
                    isActiveSubscription = true
                )
                // Only this final completed item takes its subscription flag from stored
                // purchases; every other item passes true.
                checklistData += ChecklistData.Completed(
                    title = CheckListTrainingState.THIRD_TRAINING.title,
                    description = CheckListTrainingState.THIRD_TRAINING.description,
                    position = ChecklistPosition.BOTTOM,
                    type = ChecklistType.KEGEL_EXERCISES,
                    category = ChecklistMediaCategory.EXERCISE_HOLDING,
                    isActiveSubscription = hasActiveSubscription()
                )
            }
        }
        return checklistData
    }

    /**
     * Pads single digits only: "5" becomes "05", while "12" stays unchanged.
     */
    private fun toTimeFormat(value: String): String = if (value.length == 1) "0$value" else value

    private fun sendChecklistScreenShownAnalytics() {
        analyticsLogger.log(
            event = AnalyticsData.SingleEvent(
                eventName = "Challenge Checklist Shown"
            )
        )
    }

    private fun loadChecklistVideos() {
        // Runs on the IO dispatcher in viewModelScope, so the fetch is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            fetchChecklistVideosUseCase.invoke()
        }
    }

    fun cancelTimer() {
        // Clearing the timer reference, not only cancelling, makes later start, pause and resume
        // calls do nothing.
        isTimerStarted = false
        offerTimer?.cancel()
        offerTimer = null
    }

    fun startTimer() {
        // Marks the banner as shown so that resumeTimer can later restart the countdown.
        isTimeBannerShowed = true
        // The first call starts the countdown; later calls while the flag is true resume it. After
        // pauseTimer clears the flag, the next call goes through start again.
        if (!isTimerStarted) {
            isTimerStarted = true
            offerTimer?.start()
        } else {
            offerTimer?.resume()
        }
    }

    fun pauseTimer() {
        isTimerStarted = false
        offerTimer?.pause()
    }

    fun resumeTimer() {
        // Only resumes once startTimer has run at least once; otherwise a lifecycle resume leaves
        // the timer idle.
        if (isTimeBannerShowed) {
            isTimerStarted = true
            offerTimer?.resume()
        }
    }

    fun updateCurrentBannerBillingType() {
        viewModelScope.launch {
            // The stored type advances before the event is emitted: SEVEN_DAYS becomes
            // SPECIAL_GIFT and opens the seven-day gift; SPECIAL_GIFT becomes THIRTY_DAYS and
            // opens the thirty-day gift. THIRTY_DAYS and THIRTY_DAYS_SCHEMA keep their value and
            // always emit the same destination.
            when (storage.giftBannerType) {
                GiftBannerType.SEVEN_DAYS -> {
                    storage.giftBannerType = GiftBannerType.SPECIAL_GIFT
                    _billingNavigationState.emit(
                        BillingNavigationState.TrialBilling(GiftBillingMediaType.SEVEN_DAYS_GIFT)
                    )
                }
                GiftBannerType.SPECIAL_GIFT -> {
                    storage.giftBannerType = GiftBannerType.THIRTY_DAYS
                    _billingNavigationState.emit(
                        BillingNavigationState.TrialBilling(GiftBillingMediaType.THIRTY_DAYS_GIFT)
                    )
                }
                GiftBannerType.THIRTY_DAYS -> {
                    _billingNavigationState.emit(
                        BillingNavigationState.TrialBilling(GiftBillingMediaType.THIRTY_DAYS_GIFT)
                    )
                }
                GiftBannerType.THIRTY_DAYS_SCHEMA -> {
                    _billingNavigationState.emit(BillingNavigationState.TrialSchemaBilling)
                }
            }
        }
    }

    override fun onCleared() {
        // The timer and downloads are stopped before the base class clears, so no timer callbacks
        // outlive the view model.
        cancelTimer()
        checklistDownloadManager.cancelCurrentDownloads()
        super.onCleared()
    }

    fun loadAppDataIfNeeded() {
        appDataLoading.cacheAllAssets()
    }

    fun onScreenShown() {
        // Marks the checklist as shown through the use case in viewModelScope; it is not awaited
        // by the caller.
        viewModelScope.launch {
            checklistFeatureShownStateUseCase.updateChecklistStateAsShown()
        }
    }


    /**
     * giftBannerType and isShouldShow have no defaults, so every construction must supply them
     * from storage.
     */
    data class ChecklistUIState(
        val checklistProgress: Int = 0,
        val checklistData: List<ChecklistData> = emptyList(),
        val shouldAnimateProgress: Boolean = false,
        val isCloseVisible: Boolean =  false,
        val giftBannerType: GiftBannerType,
        val isShouldShow: Boolean
    )

    /**
     * Fields are var, but updates go through copy inside update so that the state flow sees a new
     * instance.
     */
    data class OfferTimerState(
        var offerTime: Pair<String, String> = "05" to "00",
        var offerTimeFinished: Boolean = false
    )

    /**
     * TrialBilling carries which gift media to show; TrialSchemaBilling needs no payload and is a
     * single object.
     */
    sealed class BillingNavigationState {
        class TrialBilling(val giftMediaType: GiftBillingMediaType) : BillingNavigationState()
        object TrialSchemaBilling : BillingNavigationState()
    }
}
