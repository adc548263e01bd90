/*
 * Drives a paywall screen: it runs a 15-minute countdown whose mm:ss text goes to
 * updateTimerEvent, posts one-shot events that tell the view which offer layout to show, and sends
 * screen-shown and purchase analytics. Construction builds the timer, picks the analytics type
 * from gettBillingType() and posts the start-timer data. The timer methods share the
 * isTimerStarted and isPayfulShowed flags, so resumeTimer does something only after
 * processBillingType has taken its Trial_Payfull branch. Screen-shown analytics wait at most 500
 * ms for the current product's prices before reporting.
 */
package com.fensanix.kegel.screens.main.billing.darkBilling.presentation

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
import com.fensanix.kegel.screens.main.billing.common.domain.usecase.BillingFeatureShownStateUseCase
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.views.TimeProgressTextData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class DarkBillingViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    logger: AnalyticsLogger,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val subscribeIsAllProductsLoadedUseCase: SubscribeIsAllProductsLoadedUseCase,
    private val billingFeatureShownStateUseCase: BillingFeatureShownStateUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
    dispatcherProvider: DispatcherProvider,
) : BaseBillingViewModel(
    userPurchaseRepository = userPurchaseRepository,
    syncWithWebSubscriptionUseCase = syncWithWebSubscriptionUseCase,
    dispatcherProvider = dispatcherProvider
), BillingAnalyticsLoggerInstrumentation by BillingAnalyticsLoggerInstrumentationImpl(
    logger
) {

    private val _showTrialEvent = SingleLiveEvent<Unit>()
    val showTrialEvent: LiveData<Unit> = _showTrialEvent

    private val _showTrialPlayfulEvent = SingleLiveEvent<Unit>()
    val showTrialPlayfulEvent: LiveData<Unit> = _showTrialPlayfulEvent

    private val _startTimerEvent = SingleLiveEvent<TimeProgressTextData>()
    /**
     * Consecutive values that compare equal are dropped, so observers see a repeated start payload
     * only once in a row.
     */
    val startTimerEvent: LiveData<TimeProgressTextData> = _startTimerEvent.distinctUntilChanged()

    private val _updateTimerEvent = MutableLiveData<String>()
    val updateTimerEvent: MutableLiveData<String> = _updateTimerEvent

    private var isFirstTimeInit: Boolean = true

    /**
     * Set only in the Trial_Payfull branch of processBillingType; resumeTimer does nothing until
     * it is true.
     */
    private var isPayfulShowed: Boolean = false

    private val analyticsType: BillingScreenAnalyticsType

    /**
     * Taken from the billing type's first product; used both for the products-loaded check and as
     * the purchased product in success analytics.
     */
    override var currentProductId: String = gettBillingType().firstProductId

    private var timer: CountDownTimerPaused? = null

    /**
     * Decides whether startTimer resumes the existing countdown or calls start on it.
     */
    private var isTimerStarted: Boolean = false

    init {
        // Example tick: 754000 ms left gives 754 s, so 12 minutes and 34 seconds, posted as
        // "12:34". postValue is used because it may be called from any thread.
        timer = CountDownTimerPausedImpl.create(
            millisInFuture = 15*60000L,
            countDownInterval = 1000,
            onTick = { millisUntilFinished ->
                val minutes: Int = ((millisUntilFinished / 1000) / 60).toInt()
                val seconds: Int = ((millisUntilFinished / 1000) % 60).toInt()
                _updateTimerEvent.postValue("${toTimeFormat(minutes.toString())}:${toTimeFormat(seconds.toString())}")
            },
            onFinish = {
                _updateTimerEvent.postValue("00:00")
            }
        )
        // Only Trial maps to DarkTrial; every other screen type, Trial_Payfull included, reports
        // as DarkPayFull.
        analyticsType = if (gettBillingType() == BillingScreenType.Trial) BillingScreenAnalyticsType.DarkTrial else BillingScreenAnalyticsType.DarkPayFull
        if (isFirstTimeInit) {
            _startTimerEvent.postValue(TimeProgressTextData(43000, DarkBillingData.steps))
            isFirstTimeInit = false
        } else {
            processBillingType()
        }
    }

    /**
     * Pads one-digit parts only: "5" becomes "05", while "12" is returned as is.
     */
    private fun toTimeFormat(timeFormat: String): String = if (timeFormat.length == 1) {
        "0$timeFormat"
    } else timeFormat

    fun onOnboardingBillingFinished() {
        viewModelScope.launch {
            onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromBilling()
        }
    }

    /**
     * When the flag is already set, this resumes the countdown instead of calling start again.
     */
    fun startTimer() {
        if (isTimerStarted) {
            timer?.resume()
        } else {
            isTimerStarted = true
            timer?.start()
        }

    }

    /**
     * Clearing the flag means a later startTimer calls start rather than resume.
     */
    fun stopTimer() {
        isTimerStarted = false
        timer?.cancel()

    }

    /**
     * This also clears the flag, so a later startTimer goes to start while resumeTimer goes to
     * resume.
     */
    fun pauseTimer() {
        isTimerStarted = false
        timer?.pause()
    }
    /**
     * Ignored unless the Trial_Payfull layout has been shown.
     */
    fun resumeTimer() {
        if (isPayfulShowed) {
            isTimerStarted = true
            timer?.resume()
        }
    }

    /**
     * After the timer is set to null, every later timer call becomes a no-op through the safe
     * calls.
     */
    fun cancelTimer() {
        isTimerStarted = false
        stopTimer()
        timer = null
    }

    /**
     * The offer type is fixed to "trial" whatever the screen type is.
     */
    fun sendSuccessSubscriptionAnalytics() {
        sendSuccessSubscriptionAnalytics(
            analyticsType,
            analyticsSource = ONBOARDING_PAYWALL,
            offerType = "trial",
            purchasedProductId = currentProductId,
        )
    }

    /**
     * Both steps launch their own coroutines, so neither one waits for the other.
     */
    fun onScreenStarted() {
        setBillingFeatureStateAsShown()
        sendScreenShownAnalytics()
    }


    private fun sendScreenShownAnalytics() {
        viewModelScope.launch {
            val isPriceLoaded = waitForProductsLoadedOrNull()
            sendScreenShownAnalytics(
                analyticsType,
                analyticsSource = ONBOARDING_PAYWALL,
                isPriceLoaded = isPriceLoaded.orFalse(),
            )
        }
    }

    private fun setBillingFeatureStateAsShown() {
        viewModelScope.launch {
            billingFeatureShownStateUseCase.updateBillingStateAsShown()
        }
    }

    /**
     * Returns true as soon as the flow emits true within the timeout. It returns null on timeout,
     * or if the flow completes without emitting true; the caller turns null into false with
     * orFalse.
     */
    private suspend fun waitForProductsLoadedOrNull(): Boolean? {
        return withTimeoutOrNull(ANALYTICS_PRODUCT_LOAD_TIMEOUT) {
            subscribeIsAllProductsLoadedUseCase.invoke(currentProductId)
                .filter { it }
                .firstOrNull()
        }
    }

    fun processBillingType() {
        val type = gettBillingType()
        // Only Trial_Payfull shows the trial-payfull layout and enables resumeTimer; every other
        // type shows the plain trial layout.
        when(type){
            BillingScreenType.Trial_Payfull -> {
                isPayfulShowed = true
                _showTrialPlayfulEvent.postValue(Unit)
            }else -> {
                _showTrialEvent.postValue(Unit)
            }
        }

    }

    private companion object {
        const val ONBOARDING_PAYWALL = "onboarding paywall"
        const val ANALYTICS_PRODUCT_LOAD_TIMEOUT = 500L
    }
}
