/*
 * Turns loaded product details into three plan streams (monthly, three-month, yearly) for the base
 * billing screen, and records each plan's agreements in a map keyed by product id as it maps them.
 * setCurrentProduct publishes the recorded agreements for the selected id. The yearly mapping
 * calls it, so the default yearly selection gets its agreements once yearly details arrive. The
 * yearly price is built from the monthly price saved by the monthly mapping, so the order in which
 * the mappings run matters. onViewCreated marks the screen as shown, then logs the shown event
 * after briefly waiting for all products.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.billing.BaseBillingViewModel
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentation
import com.fensanix.kegel.base.billing.analytics.BillingAnalyticsLoggerInstrumentationImpl
import com.fensanix.kegel.base.billing.mapper.getPriceAmountMicros
import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.base.billing.mapper.toMonthAgreements
import com.fensanix.kegel.base.billing.mapper.toMonthBillingType
import com.fensanix.kegel.base.billing.mapper.toThreeMonthAgreements
import com.fensanix.kegel.base.billing.mapper.toThreeMonthBillingType
import com.fensanix.kegel.base.billing.mapper.toYearAgreements
import com.fensanix.kegel.base.billing.mapper.toYearBillingType
import com.fensanix.kegel.core.billing.domain.SubscribeIsAllProductsLoadedUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.extensions.orFalse
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.screens.main.billing.common.domain.usecase.BillingFeatureShownStateUseCase
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.AgreementsViewState
import com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model.BillingData
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

/**
 * View model responsible for work with products data
 * from billing client and state of billing screen
 */
class BillingViewModel(
    userPurchaseRepository: UserPurchaseRepository,
    private val logger: AnalyticsLogger,
    syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val subscribeIsAllProductsLoadedUseCase: SubscribeIsAllProductsLoadedUseCase,
    private val billingFeatureShownStateUseCase: BillingFeatureShownStateUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
    dispatcherProvider: DispatcherProvider
) : BaseBillingViewModel(userPurchaseRepository, syncWithWebSubscriptionUseCase, dispatcherProvider),
    BillingAnalyticsLoggerInstrumentation by BillingAnalyticsLoggerInstrumentationImpl(logger) {

    /**
     * Monthly price in micros, set only by the productsMonthly mapping; it stays 0 until that
     * mapping finds the first product.
     */
    private var monthPrice = 0L
    val billingType = BillingScreenType.Base
    /**
     * Starts at the third (yearly) product, so agreements and purchase analytics refer to the
     * yearly plan until the user picks another.
     */
    override var currentProductId = billingType.thirdProductId
    /**
     * Filled only inside the three map lambdas, so an id has no entry until its mapping has run
     * with a matching product.
     */
    private val agreementViewStateMap: MutableMap<String, AgreementsViewState> = mutableMapOf()
    private val _agreements = MutableLiveData<AgreementsViewState>()
    val agreements: LiveData<AgreementsViewState> = _agreements

    private val analyticsType = BillingScreenAnalyticsType.Base

    /**
     * The lambda runs only while this LiveData is observed and products emits. When the first
     * product is absent the result is null, and neither monthPrice nor the map is touched.
     */
    val productsMonthly: LiveData<BillingData?> = products.map { productDetails ->
        productDetails.getSkuBySubsType(BillingScreenType.Base.firstProductId)?.let {
            monthPrice = it.getPriceAmountMicros()
            agreementViewStateMap[billingType.firstProductId] = it.toMonthAgreements()
            it.toMonthBillingType(billingType)
        }
    }

    val productsMonthlyThree: LiveData<BillingData?> = products.map { productDetails ->
        productDetails.getSkuBySubsType(BillingScreenType.Base.secondProductId)?.let {
            agreementViewStateMap[billingType.secondProductId] = it.toThreeMonthAgreements()
            it.toThreeMonthBillingType(billingType)
        }
    }


    val productsYearly: LiveData<BillingData?> = products.map { productDetails ->
        productDetails.getSkuBySubsType(BillingScreenType.Base.thirdProductId)?.let {
            agreementViewStateMap[billingType.thirdProductId] = it.toYearAgreements()
            // Re-applies the current selection now that the yearly entry exists. With the default
            // selection this publishes the yearly agreements without any user action.
            setCurrentProduct(currentProductId)
            // If the monthly mapping has not run yet, the yearly data is built with a monthPrice
            // of 0.
            it.toYearBillingType(billingType, monthPrice)
        }
    }

    /**
     * Holds the result from whichever source emitted last, not from all three. For example, a
     * non-null monthly followed by a null yearly leaves false.
     */
    internal val isPricesLoaded: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        this.addSource(productsMonthly) {
            this.value = it != null
        }
        addSource(productsMonthlyThree) {
            this.value = it != null
        }
        addSource(productsYearly) {
            this.value = it != null
        }
    }

    /**
     * Runs in viewModelScope, so the update is cancelled if the view model is cleared first.
     */
    fun onOnboardingBillingFinished() {
        viewModelScope.launch {
            onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromBilling()
        }
    }

    /**
     * The id is stored even when no agreements are cached for it; in that case _agreements keeps
     * its previous value.
     */
    fun setCurrentProduct(subsType: String) {
        currentProductId = subsType
        agreementViewStateMap[subsType]?.let { agreementsViewState ->
            _agreements.value = agreementsViewState
        }
    }

    /**
     * Reads currentProductId at call time, so the report names the plan selected last.
     */
    fun sendSuccessSubscriptionAnalytics(analyticsSource: String) {
        sendSuccessSubscriptionAnalytics(
            analyticsType = analyticsType,
            analyticsSource = analyticsSource,
            offerType = "regular",
            purchasedProductId = currentProductId
        )
    }

    fun onViewCreated(analyticsSource: String) {
        setBillingFeatureStateAsShown()
        sendScreenShownAnalytics(analyticsSource)
    }

    private fun sendScreenShownAnalytics(analyticsSource: String) {
        viewModelScope.launch {
            // Null means the wait timed out or ended without a true value; orFalse reports that
            // case as not loaded.
            val pricesLoaded = waitForProductsLoadedOrNull()
            sendScreenShownAnalytics(
                analyticsType = analyticsType,
                analyticsSource = analyticsSource,
                isPriceLoaded = pricesLoaded.orFalse()
            )
            // The user property is set only when the screen type has a variation.
            billingType.variation?.let {
                setBillingUserProperty(it)
            }
        }
    }

    private fun setBillingFeatureStateAsShown() {
        viewModelScope.launch {
            billingFeatureShownStateUseCase.updateBillingStateAsShown()
        }
    }

    // Waits up to 500 ms for all products to be loaded, null on timeout
    private suspend fun waitForProductsLoadedOrNull(): Boolean? {
        // filter drops false emissions, so only the first true ends the wait. A flow that
        // completes without true also yields null.
        return withTimeoutOrNull(500L) {
            subscribeIsAllProductsLoadedUseCase(
                BillingScreenType.Base.firstProductId,
                BillingScreenType.Base.secondProductId,
                BillingScreenType.Base.thirdProductId,
            ).filter { it }.firstOrNull()
        }
    }

}
