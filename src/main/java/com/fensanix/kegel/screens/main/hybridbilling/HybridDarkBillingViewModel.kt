/*
 * Backs a dark hybrid paywall. It maps the product list from the base billing view model into
 * monthly, three-month and yearly plan data, tracks which product is selected, and posts one-shot
 * events for a countdown timer and the payment screen. The monthly mapping stores a month price
 * that the yearly mapping reads, so the yearly data depends on the monthly product having been
 * mapped first. Analytics go through the delegated instrumentation, and the screen-shown report
 * first waits briefly for every product to load.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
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
import com.fensanix.kegel.screens.main.billing.model.BillingData
import com.fensanix.kegel.views.TimeProgressTextData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class HybridDarkBillingViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    private val logger: AnalyticsLogger,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val subscribeIsAllProductsLoadedUseCase: SubscribeIsAllProductsLoadedUseCase,
    dispatcherProvider: DispatcherProvider,
) : BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase, dispatcherProvider),
    BillingAnalyticsLoggerInstrumentation by BillingAnalyticsLoggerInstrumentationImpl(logger) {

    /**
     * Monthly product price in micros, set by productsMonthly and read by productsYearly; it stays
     * 0 until a monthly product has been mapped.
     */
    private var monthPrice: Long = 0
    private val _showPaymentEvent = SingleLiveEvent<Unit>()
    val showPaymentEvent: LiveData<Unit> = _showPaymentEvent

    private val _startTimerEvent = SingleLiveEvent<TimeProgressTextData>()
    /**
     * distinctUntilChanged drops a timer value that equals the one before it.
     */
    val startTimerEvent: LiveData<TimeProgressTextData> =
        Transformations.distinctUntilChanged(_startTimerEvent)

    private var isFirstTimeInit = true
    private val billingType: BillingScreenType = userPurchaseRepository.billingScreenType
    /**
     * Selection starts as the billing type's third product id and is reported in the success
     * analytics.
     */
    override var currentProductId: String = billingType.thirdProductId
    private val analyticsType = BillingScreenAnalyticsType.HybridDark

    init {
        if (isFirstTimeInit) {
            // Posts a 43 000 ms timer with the DarkBillingData steps; postValue lets the observer
            // receive it on the main thread.
            _startTimerEvent.postValue(
                TimeProgressTextData(
                    43_000L,
                    DarkBillingData.steps
                )
            )
            isFirstTimeInit = false
        } else {
            processBillingType()
        }
    }

    /**
     * The lookup uses the Base screen's first product id, not the ids of billingType.
     */
    val productsMonthly: LiveData<BillingData?> = products.map { list ->
        val product = getSkuBySubsType(
            list,
            BillingScreenType.Base.firstProductId
        )
        if (product != null) {
            monthPrice = product.getPriceAmountMicros()
            toMonthBillingType(product, billingType)
        } else {
            null
        }
    }

    val productsMonthlyThree: LiveData<BillingData?> = products.map { list ->
        val product = getSkuBySubsType(
            list,
            BillingScreenType.Base.secondProductId
        )
        if (product != null) {
            toThreeMonthBillingType(product, billingType)
        } else {
            null
        }
    }

    val productsYearly: LiveData<BillingData?> = products.map { list ->
        val product = getSkuBySubsType(
            list,
            BillingScreenType.Base.thirdProductId
        )
        if (product != null) {
            setCurrentProduct(subsType = currentProductId)
            // Passes the stored month price, which is still 0 if the monthly mapping has not run
            // yet.
            toYearBillingType(product, billingType, monthPrice)
        } else {
            null
        }
    }

    /**
     * Holds the result of whichever mapping emitted last, so a later null from one source turns it
     * false even if the others found products.
     */
    internal val isPricesLoaded: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(productsMonthly) { value = it != null }
        addSource(productsMonthlyThree) { value = it != null }
        addSource(productsYearly) { value = it != null }
    }

    // Waits up to 500 ms for all products to be loaded; null on timeout.
    private suspend fun waitForProductsLoadedOrNull(): Boolean? {
        // The filter skips false emissions, and firstOrNull also returns null if the flow
        // completes without ever emitting true.
        return withTimeoutOrNull(500) {
            subscribeIsAllProductsLoadedUseCase(
                BillingScreenType.Base_V2.firstProductId,
                BillingScreenType.Base_V2.secondProductId,
                BillingScreenType.Base_V2.thirdProductId,
            )
                .filter { it }
                .firstOrNull()
        }
    }

    fun getBillingType(): BillingScreenType {
        return billingType
    }

    fun processBillingType() {
        // SingleLiveEvent carries Unit so the payment screen is triggered once per post.
        _showPaymentEvent.postValue(Unit)
    }

    fun sendScreenShownAnalytics() {
        // Runs in viewModelScope, so the report is dropped if the view model is cleared during the
        // wait of up to 500 ms.
        viewModelScope.launch {
            val isPriceLoaded = waitForProductsLoadedOrNull().orFalse()
            sendScreenShownAnalytics(
                analyticsType = analyticsType,
                analyticsSource = "onboarding paywall",
                isPriceLoaded = isPriceLoaded
            )
            // The billing user property is set only when the billing type has a variation.
            billingType.variation?.let(::setBillingUserProperty)
        }
    }

    fun sendSuccessSubscriptionAnalytics() {
        // Reports currentProductId as it stands at call time, so the selection must be updated
        // before this call.
        sendSuccessSubscriptionAnalytics(
            analyticsType = analyticsType,
            analyticsSource = "onboarding paywall",
            offerType = "regular",
            purchasedProductId = currentProductId,
        )
    }

    fun setCurrentProduct(subsType: String) {
        // Called from outside and from productsYearly, which reassigns the current selection each
        // time it maps a yearly product.
        this.currentProductId = subsType
    }
}
