/*
 * Drives a timed gift paywall. On creation it clears the stored forced screen, then watches the
 * repository's product list. When that list holds the product for the current gift screen type, it
 * records the product id, sends shown analytics and posts the per-period price with a popular
 * flag. A one-minute countdown, driven by the screen through start, pause, resume, stop and
 * cancel, emits the remaining seconds and, on finish, clears isNeedSendForceScreen and fires a
 * one-shot navigation event.
 */
package com.fensanix.kegel.screens.main.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentation
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentationImpl
import com.fensanix.kegel.base.billing.mapper.getPricePer
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.SingleLiveEvent
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.screens.main.gift.model.BillingViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val GIFT_DURATION = 60_000L

class ChooseYourGiftViewModel(
    private val userPurchaseRepository: UserPurchaseRepository,
    private val logger: AnalyticsLogger,
    private var storage: Storage,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
) : BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase),
    BillingAnalyticsLoggerInstrumentation by BillingAnalyticsLoggerInstrumentationImpl(logger, userPurchaseRepository) {

    private var yearlyPrice = ""

    private val _giftProducts = MutableLiveData<BillingViewState>()
    val giftProducts: LiveData<BillingViewState> = _giftProducts

    /**
     * Set to false only when the countdown finishes; internal so screen code in this module can
     * read or change it.
     */
    internal var isNeedSendForceScreen = true

    /**
     * Stays "none" until a matching product arrives, then holds the gift screen type's product id,
     * later reported as purchasedProductId.
     */
    override var currentProductId = "none"

    init {
        // Collection runs on IO for the life of viewModelScope, so every new products emission
        // repeats the lookup, the shown analytics and the post.
        viewModelScope.launch(Dispatchers.IO) {
            storage.forceScreen = null
            userPurchaseRepository.products.collect { products ->
                products.getSkuBySubsType(
                    userPurchaseRepository.giftScreenType.productId
                )?.let {
                    currentProductId = userPurchaseRepository.giftScreenType.productId
                    sendAnalytics(userPurchaseRepository.giftScreenType)
                    // Every type sets yearlyPrice the same way; only NoLabel marks the product
                    // popular.
                    val isPopular = when (userPurchaseRepository.giftScreenType) {
                        GiftScreenType.Base -> {
                            yearlyPrice = it.getPricePer()
                            false
                        }

                        GiftScreenType.NoLabel -> {
                            yearlyPrice = it.getPricePer()
                            true
                        }

                        GiftScreenType.Checklist7 -> {
                            yearlyPrice = it.getPricePer()
                            false
                        }

                        GiftScreenType.Checklist30 -> {
                            yearlyPrice = it.getPricePer()
                            false
                        }
                    }
                    // postValue is used because this runs off the main thread.
                    _giftProducts.postValue(BillingViewState(isPopular, yearlyPrice))
                }
            }
        }
    }

    private val _updateTimerEvent = MutableLiveData<Int>()
    val updateTimerEvent: MutableLiveData<Int> = _updateTimerEvent

    private val _goToTryKegelTrainingEvent = SingleLiveEvent<Unit>()
    val goToTryKegelTrainingEvent: SingleLiveEvent<Unit> = _goToTryKegelTrainingEvent

    /**
     * Nullable so cancelTimer can drop it, after which start, pause, resume and stop do nothing.
     * onTick truncates milliseconds to seconds, e.g. 45 700 ms left gives 45.
     */
    private var timer: CountDownTimerPaused? = CountDownTimerPausedImpl.create(
        totalTimeMillis = GIFT_DURATION,
        interval = 1_000L,
        onTick = { time ->
            _updateTimerEvent.value = (time / 1_000).toInt()
        },
        onFinish = {
            isNeedSendForceScreen = false
            _goToTryKegelTrainingEvent.value = Unit
        }
    )

    /**
     * NoLabel is reported as screen 7 and every other type as 6. The variation user property is
     * set only when it is non-null.
     */
    private fun sendAnalytics(giftScreenType: GiftScreenType) {
        sendScreenShownAnalytics(
            screenId =
            if (giftScreenType == GiftScreenType.NoLabel) 7 else 6,
            analyticsType = "gift-push paywall",
            viewModelScope
        )
        giftScreenType.variation?.let { setBillingUserProperty(it) }
    }

    /**
     * Stops the countdown and discards it, so it cannot be started again.
     */
    fun cancelTimer() {
        stopTimer()
        timer = null
    }

    fun pauseTimer() {
        timer?.pause()
    }

    fun resumeTimer() {
        timer?.resume()
    }

    /**
     * Uses the same 7/6 screen rule as sendAnalytics and the id recorded in init, which is still
     * "none" if no matching product was found.
     */
    fun sendSuccessSubscriptionAnalytics() {
        sendSuccessSubscriptionAnalytics(
            screenId = if (userPurchaseRepository.giftScreenType == GiftScreenType.NoLabel) {
                7
            } else {
                6
            },
            analyticsType = "gift-push paywall",
            offerType = "trial",
            purchasedProductId = currentProductId
        )
    }

    fun startTimer() {
        timer?.start()
    }

    fun stopTimer() {
        timer?.cancel()
    }
}
