/*
 * Drives a dark-themed paywall: it maps the loaded product list into monthly, three-month and
 * yearly price cards, tracks the selected product and sends billing analytics. The yearly card
 * uses the monthly price captured while the monthly card is mapped, so the two mappings share
 * mutable state. On creation a timer event is posted. The view calls onViewCreated to mark the
 * paywall as shown and to log a screen-shown event after a short wait for products.
 * processBillingType posts a one-shot event that opens payment.
 */
package com.fensanix.kegel.screens.main.billing.hybridbilling.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentation
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentationImpl
import com.fensanix.kegel.base.billing.mapper.getPriceAmountMicros
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.base.billing.mapper.toMonthBillingType
import com.fensanix.kegel.base.billing.mapper.toThreeMonthBillingType
import com.fensanix.kegel.base.billing.mapper.toYearBillingType
import com.fensanix.kegel.core.billing.domain.SubscribeIsAllProductsLoadedUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.extensions.orFalse
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.model.DarkBillingData
import com.fensanix.kegel.screens.main.billing.common.domain.usecase.BillingFeatureShownStateUseCase
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingData
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.views.TimeProgressTextData
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class HybridDarkBillingViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    private val logger: AnalyticsLogger,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val subscribeIsAllProductsLoadedUseCase: SubscribeIsAllProductsLoadedUseCase,
    private val billingFeatureShownStateUseCase: BillingFeatureShownStateUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
    dispatcherProvider: DispatcherProvider
) :
    BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase, dispatcherProvider),
    BillingAnalyticsLoggerInstrumentation by BillingAnalyticsLoggerInstrumentationImpl(logger) {

    /**
     * Price in micros of the monthly product. It is written as a side effect of the
     * productsMonthly mapping and read by productsYearly. It stays 0 until the monthly product has
     * been mapped at least once.
     */
    private var monthPrice: Long = 0L

    private val _showPaymentEvent = SingleLiveEvent<Unit>()
    val showPaymentEvent: LiveData<Unit> = _showPaymentEvent

    private val _startTimerEvent = SingleLiveEvent<TimeProgressTextData>()
    /**
     * Since distinctUntilChanged is applied, a timer value equal to the last one emitted is not
     * delivered again.
     */
    val startTimerEvent: LiveData<TimeProgressTextData> = _startTimerEvent.distinctUntilChanged()

    private var isFirstTimeInit: Boolean = true

    val billingType: BillingScreenType = userPurchaseRepository.billingScreenType

    /**
     * Starts as the third product id of the repository's screen type.
     * sendSuccessSubscriptionAnalytics reports whatever id is stored here when it is called.
     */
    override var currentProductId: String = billingType.thirdProductId
    private val analyticsType = BillingScreenAnalyticsType.HybridDark

    init {
        if (isFirstTimeInit) {
            // Posts a 43,000 ms timer with the DarkBillingData steps and then clears the flag.
            _startTimerEvent.postValue(TimeProgressTextData(43_000L, DarkBillingData.steps))
            isFirstTimeInit = false
        } else {
            processBillingType()
        }
    }


    /**
     * Looks up the product by the Base screen type's id; billingType only shapes how the card is
     * built. If the id is missing from the list, the result is null.
     */
    val productsMonthly: LiveData<BillingData?> = products.map { skuDetails ->
        val data = skuDetails.getSkuBySubsType(BillingScreenType.Base.firstProductId)
        data?.let {
            monthPrice = it.getPriceAmountMicros()
            it.toMonthBillingType(billingType)
        }
    }

    val productsMonthlyThree: LiveData<BillingData?> = products.map { skuDetails ->
        val data = skuDetails.getSkuBySubsType(BillingScreenType.Base.secondProductId)
        data?.let {
            it.toThreeMonthBillingType(billingType)
        }
    }

    val productsYearly: LiveData<BillingData?> = products.map { skuDetails ->
        val data = skuDetails.getSkuBySubsType(BillingScreenType.Base.thirdProductId)
        data?.let {
            setCurrentProduct(currentProductId)
            // Reads monthPrice at mapping time. If the monthly card has not been mapped yet, 0 is
            // passed.
            it.toYearBillingType(billingType, monthPrice)
        }
    }

    /**
     * Holds whichever source emitted last, not whether all three are loaded. For example, monthly
     * mapping non-null sets true, and a later yearly null sets false.
     */
    internal val isPricesLoaded: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(productsMonthly) { value = it != null }
        addSource(productsMonthlyThree) { value = it != null }
        addSource(productsYearly) { value = it != null }
    }

    fun onOnboardingBillingFinished() {
        // Launched in viewModelScope, so the update is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromBilling()
        }
    }

    fun setCurrentProduct(subsType: String) {
        currentProductId = subsType
    }

    fun sendSuccessSubscriptionAnalytics() {
        sendSuccessSubscriptionAnalytics(
            analyticsType,
            "onboarding paywall",
            "regular",
            currentProductId
        )
    }

    fun onViewCreated() {
        setBillingFeatureStateAsShown()

        sendScreenShownAnalytics()
    }

    private fun sendScreenShownAnalytics() {
        viewModelScope.launch {
            // If 500 ms pass with no true value, the null result becomes false, and the
            // screen-shown event is still sent with isLoaded false.
            val isLoaded = waitForProductsLoadedOrNull().orFalse()
            sendScreenShownAnalytics(analyticsType, "onboarding paywall", isLoaded)
            // Sets a user property from the screen type's variation after the screen-shown event.
            billingType.variation.let { setBillingUserProperty(it) }
        }
    }

    private fun setBillingFeatureStateAsShown() {
        viewModelScope.launch {
            billingFeatureShownStateUseCase.updateBillingStateAsShown()
        }
    }

    // Waits up to 500 ms for all products to be loaded; null on timeout.
    private suspend fun waitForProductsLoadedOrNull(): Boolean? =
        withTimeoutOrNull(500L) {
            // Waits on the Base_V2 ids. The filter keeps only true values, so the first true ends
            // the wait. A flow that completes without true yields null, the same as a timeout.
            subscribeIsAllProductsLoadedUseCase(
                BillingScreenType.Base_V2.firstProductId,
                BillingScreenType.Base_V2.secondProductId,
                BillingScreenType.Base_V2.thirdProductId
            )
                .filter { it }
                .firstOrNull()
        }

    /**
     * Posted through SingleLiveEvent, so an observer gets each payment request once rather than
     * again on re-subscription.
     */
    fun processBillingType() {
        _showPaymentEvent.postValue(Unit)
    }
}
