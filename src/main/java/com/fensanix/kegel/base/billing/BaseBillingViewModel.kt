/*
 * Exposes the purchase repository's state to billing screens as LiveData and one-shot channel
 * flows, and forwards purchase, restore and status-refresh requests to it. Restore failures fall
 * back to a web subscription sync before an error is signalled, and product-load checks emit
 * NoInternet or PoorInternet events. Subclasses must assign currentProductId before createPurchase
 * relies on its default argument.
 */
package com.fensanix.kegel.base.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.github.michaelbull.result.getOr
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

open class BaseBillingViewModel(
    private val userPurchaseRepository: UserPurchaseRepository,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which the
     * default argument of createPurchase would do.
     */
    protected open lateinit var currentProductId: String

    /**
     * Read once at construction; hasActivePurchases() below asks the repository again on every
     * call.
     */
    val hasActivePurchases: Boolean = userPurchaseRepository.hasActivePurchases
    val hasActivePurchasesLiveData: LiveData<Boolean> =
        userPurchaseRepository.hasActivePurchasesFlow.asLiveData().distinctUntilChanged()

    val errorPurchaseEvent: LiveData<PurchaseResult.Error> =
        userPurchaseRepository.errorPurchaseEvent.asLiveData(dispatcherProvider.default)

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _errorRestoreEvent = Channel<Unit>()
    val errorRestoreEvent: Flow<Unit> = _errorRestoreEvent.receiveAsFlow()

    /**
     * Only Ready states pass, so loading or failed states leave the last emitted list in place.
     */
    protected val products: LiveData<List<ProductDetails>> =
        userPurchaseRepository.productsState
            .filterIsInstance<InAppProductsState.Ready>()
            .map { it.products }
            .asLiveData(dispatcherProvider.default)
            .distinctUntilChanged()

    private val _productsNotLoadedEvent = Channel<ProductsNotLoadedEvent>()
    val productsNotLoadedEvent: Flow<ProductsNotLoadedEvent> get() = _productsNotLoadedEvent.receiveAsFlow()

    fun gettBillingType(): BillingScreenType = userPurchaseRepository.billingScreenType

    fun hasActivePurchases(): Boolean = userPurchaseRepository.hasActivePurchases()

    /**
     * The default is read at call time; a null id starts no purchase.
     */
    fun createPurchase(activity: Activity, productId: String? = currentProductId) {
        productId?.let {
            userPurchaseRepository.createPurchase(activity, it)
        }
    }

    fun restorePurchases() {
        viewModelScope.launch(dispatcherProvider.io) {
            userPurchaseRepository.restorePurchases { success ->
                if (!success) {
                    // The restore callback is not suspending, so a new coroutine is needed to call
                    // the use case and send on the channel.
                    viewModelScope.launch {
                        val syncResult = syncWithWebSubscriptionUseCase()
                        // getOr(false) maps a failed sync to false, so the error is sent when the
                        // sync fails or reports no subscription.
                        if (syncResult.getOr(false) == false) {
                            _errorRestoreEvent.send(Unit)
                        }
                    }
                }
            }
        }
    }

    fun updatePurchasesStatus() {
        viewModelScope.launch(dispatcherProvider.io) {
            userPurchaseRepository.updatePurchasesStatus()
        }
    }

    fun handleIsProductsLoaded(forPoorInternet: Boolean = false) {
        viewModelScope.launch {
            // Runs when offline or when the product list is null or empty.
            if (isNetworkAvailable().not() || userPurchaseRepository.productList.isNullOrEmpty()) {
                // Exactly one event is sent: PoorInternet when forPoorInternet is true, otherwise
                // NoInternet.
                if (forPoorInternet.not()) {
                    emitProductsNotLoadedEvent(ProductsNotLoadedEvent.NoInternet)
                }

                if (forPoorInternet) {
                    emitProductsNotLoadedEvent(ProductsNotLoadedEvent.PoorInternet)
                }
            }
        }
    }

    private suspend fun emitProductsNotLoadedEvent(event: ProductsNotLoadedEvent) =
        _productsNotLoadedEvent.send(event)

    enum class ProductsNotLoadedEvent {
        NoInternet, PoorInternet
    }

}

private const val DEFAULT_WEB_SUBS_RESULT = false
