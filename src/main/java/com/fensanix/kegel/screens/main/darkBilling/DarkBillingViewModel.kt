/*
 * Runs a dark-themed billing screen with a 15-minute countdown shown as "mm:ss" and picks between
 * trial and trial-plus-payfull content based on the billing type. The init block posts a start
 * event, and processBillingType posts one of two one-shot events. Only the payfull branch sets
 * isPayfulShowed, which resumeTimer requires before it resumes the countdown. The start, pause,
 * resume, stop and cancel methods share isTimerStarted to choose between start and resume on the
 * nullable timer. Analytics calls are delegated to the instrumentation implementation, tagged with
 * the screen type computed at construction.
 */
package com.fensanix.kegel.screens.main.darkBilling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentation
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentationImpl
import com.fensanix.kegel.core.billing.domain.SubscribeIsAllProductsLoadedUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.extensions.orFalse
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.model.DarkBillingData
import com.fensanix.kegel.views.TimeProgressTextData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

/**
 * Analytics methods such as sendScreenShownAnalytics(analyticsType, ...) come from the delegated
 * BillingAnalyticsLoggerInstrumentationImpl built with logger.
 */
class DarkBillingViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    logger: AnalyticsLogger,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val subscribeIsAllProductsLoadedUseCase: SubscribeIsAllProductsLoadedUseCase,
    dispatcherProvider: DispatcherProvider,
) : BaseBillingViewModel(
    userPurchaseRepository,
    syncWithWebSubscriptionUseCase,
    dispatcherProvider
), BillingAnalyticsLoggerInstrumentation by BillingAnalyticsLoggerInstrumentationImpl(logger) {
    private var isPayfulShowed: Boolean = false
    private var isTimerStarted: Boolean = false

    private val _showTrialEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showTrialEvent: LiveData<Unit> = _showTrialEvent

    private val _showTrialPlayfulEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showTrialPlayfulEvent: LiveData<Unit> = _showTrialPlayfulEvent

    private val _startTimerEvent = SingleLiveEvent<TimeProgressTextData>()
    /**
     * distinctUntilChanged keeps observers from receiving a value equal to the previous one again.
     */
    val startTimerEvent = _startTimerEvent.distinctUntilChanged()

    private val _updateTimerEvent = MutableLiveData<String>()
    /**
     * The mutable LiveData itself is exposed, so the timer callbacks can post to it with postValue
     * from any thread.
     */
    val updateTimerEvent = _updateTimerEvent

    private var isFirstTimeInit: Boolean = true
    /**
     * Counts down 15 minutes with one tick per second. A tick with 754000 ms left gives minute 12
     * and second 34, which is posted as "12:34".
     */
    private var timer: CountDownTimerPaused? = CountDownTimerPausedImpl.create(
        15 * 60 * 1000L, 1000L,
        { millisUntilFinished ->
            val minute = (millisUntilFinished / (1000 * 60)).toInt()
            val second = ((millisUntilFinished / 1000) % 60).toInt()
            updateTimerEvent.postValue(
                "${toTimeFormat(minute.toString())}:${
                    toTimeFormat(
                        second.toString()
                    )
                }"
            )
        },
        {
            // The finish callback posts "00:00" explicitly, because the last tick may not report
            // zero.
            updateTimerEvent.postValue("00:00")
        })
    /**
     * Trial maps to DarkTrial, and every other type, Trial_Payfull included, maps to DarkPayFull.
     */
    private val analyticsType = if (gettBillingType() == BillingScreenType.Trial) {
        BillingScreenAnalyticsType.DarkTrial
    } else {
        BillingScreenAnalyticsType.DarkPayFull
    }

    override var currentProductId: String = gettBillingType().firstProductId

    init {
        if (isFirstTimeInit) {
            // Posts 43 seconds along with the dark billing steps for the view's progress text.
            _startTimerEvent.postValue(TimeProgressTextData(43 * 1000L, DarkBillingData.steps))
            isFirstTimeInit = false
        } else {
            processBillingType()
        }
    }

    private fun toTimeFormat(timeUnit: String): String {
        // Pads single-digit values, so "5" becomes "05" and "12" stays as it is.
        return if (timeUnit.length == 1) "0$timeUnit" else timeUnit
    }

    /**
     * Returns true once the products are loaded within 500 ms. It returns null on timeout or if
     * the flow ends without emitting true.
     */
    private suspend fun waitForProductsLoadedOrNull(): Boolean? = withTimeoutOrNull(500L) {
        subscribeIsAllProductsLoadedUseCase(currentProductId)
            .filter { it }
            .firstOrNull()
    }

    fun cancelTimer() {
        isTimerStarted = false
        stopTimer()
        // With the reference cleared, every later start, pause or resume call does nothing because
        // of the safe calls.
        timer = null
    }

    fun pauseTimer() {
        isTimerStarted = false
        // Clearing the flag makes the next startTimer call start() rather than resume().
        timer?.pause()
    }

    fun processBillingType() = when (gettBillingType()) {
        BillingScreenType.Trial_Payfull -> {
            isPayfulShowed = true
            _showTrialPlayfulEvent.postValue(Unit)
        }

        else -> {
            _showTrialEvent.postValue(Unit)
        }
    }

    fun resumeTimer() {
        // The timer resumes only after processBillingType has taken the Trial_Payfull branch.
        if (isPayfulShowed) {
            isTimerStarted = true
            timer?.resume()
        }
    }

    fun sendScreenShownAnalytics() {
        viewModelScope.launch {
            val isPriceLoaded = waitForProductsLoadedOrNull()
            sendScreenShownAnalytics(
                analyticsType = analyticsType,
                analyticsSource = "onboarding paywall",
                isPriceLoaded = isPriceLoaded.orFalse(),
            )
        }
    }

    fun sendSuccessSubscriptionAnalytics() {
        sendSuccessSubscriptionAnalytics(
            analyticsType = analyticsType,
            analyticsSource = "onboarding paywall",
            offerType = "trial",
            purchasedProductId = currentProductId,
        )
    }

    fun startTimer() {
        // If a run is already in progress it is resumed, otherwise a fresh start is issued and the
        // flag is set.
        if (isTimerStarted) {
            timer?.resume()
        } else {
            isTimerStarted = true
            timer?.start()
        }
    }

    fun stopTimer() {
        isTimerStarted = false
        timer?.cancel()
    }
}
