/*
 * Keeps the subscription flag in Storage up to date from CaltaLiaService through one private save
 * step. Product details arrive through a listener into a state flow that starts as Pending.
 * Purchase errors go out on a shared flow. Queries such as hasActivePurchases and
 * isPurchaseAutoRenewEnabled read the service directly rather than Storage.
 */
package com.fensanix.kegel.framework.managers.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Play purchases through the Caltalia service. The subscription state Caltalia reports is written to
 * Storage.hasActivePurchases whenever the user data loads, a purchase succeeds or purchases are
 * restored, so the stored flag and its flow follow the billing service.
 */
class UserPurchaseManagerImpl(
    private val caltaLiaService: CaltaLiaService,
    private val storage: Storage,
    dispatcherProvider: DispatcherProvider,
) : UserPurchaseManager {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the scope is used only to
     * emit purchase errors off the billing callback.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    /**
     * Stays Pending until the service first reports products; each later report replaces the Ready
     * list.
     */
    private val _productsState = MutableStateFlow<InAppProductsState>(InAppProductsState.Pending)
    override val productsState: Flow<InAppProductsState> = _productsState.asStateFlow()

    /**
     * Empty unless products have loaded, so callers never see null.
     */
    override val productsList: List<ProductDetails>
        get() = (_productsState.value as? InAppProductsState.Ready)?.products.orEmpty()

    /**
     * With no replay, an error emitted while nothing collects is dropped; the one-slot buffer lets
     * an emit go through without waiting on a slow collector.
     */
    private val _errorPurchaseEvent = MutableSharedFlow<PurchaseResult.Error>(extraBufferCapacity = 1)
    override val errorPurchaseEvent: Flow<PurchaseResult.Error> = _errorPurchaseEvent.asSharedFlow()

    init {
        caltaLiaService.setOnProductsLoadedListener { products ->
            _productsState.value = InAppProductsState.Ready(products)
        }
        // Each time the service reports loaded user data, the stored flag is rewritten from the
        // service's current value.
        caltaLiaService.setOnUserLoadedListener {
            saveSubscriptionState()
        }
    }

    override fun getUserId(): String = caltaLiaService.userId

    override fun updateUserId(userId: String) {
        caltaLiaService.updateUserId(userId)
    }

    override fun hasActivePurchases(): Boolean = caltaLiaService.hasActiveSubscription

    override fun isPurchaseAutoRenewEnabled(): Boolean = caltaLiaService.isAutoRenewEnabled

    /**
     * The save runs right after the refresh call, so it stores whatever hasActiveSubscription
     * reports at that moment.
     */
    override fun updatePurchasesStatus() {
        caltaLiaService.refreshUserData()
        saveSubscriptionState()
    }

    override fun restorePurchases(restoreCallback: ((Boolean) -> Unit)?) {
        // Storage is updated before the caller's callback runs, so the callback already sees the
        // new flag.
        caltaLiaService.restorePurchases { isRestored ->
            saveSubscriptionState()
            restoreCallback?.invoke(isRestored)
        }
    }

    override fun createPurchase(activity: Activity, productId: String) {
        // Success only re-saves the flag. Errors are emitted in a coroutine because this callback
        // cannot suspend.
        caltaLiaService.purchase(activity, productId) { result ->
            when (result) {
                is PurchaseResult.Success -> saveSubscriptionState()
                is PurchaseResult.Error -> scope.launch { _errorPurchaseEvent.emit(result) }
            }
        }
    }

    /**
     * The single write path for the flag, shared by user load, refresh, restore and successful
     * purchase.
     */
    private fun saveSubscriptionState() {
        storage.hasActivePurchases = caltaLiaService.hasActiveSubscription
    }
}
