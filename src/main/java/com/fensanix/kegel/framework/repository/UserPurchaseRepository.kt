/*
 * Declares the billing contract screens use: flows for product, error and active-purchase state,
 * calls to launch, restore and refresh purchases, and the billing and gift screen types.
 * Active-purchase status is available both as a property and as a function, and implementations
 * may compute the two differently.
 */
package com.fensanix.kegel.framework.repository

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import kotlinx.coroutines.flow.Flow

interface UserPurchaseRepository {

    val productsState: Flow<InAppProductsState>
    val errorPurchaseEvent: Flow<PurchaseResult.Error>
    val userId: String
    val hasActivePurchasesFlow: Flow<Boolean>
    var billingScreenType: BillingScreenType

    fun createPurchase(activity: Activity, productId: String)
    /**
     * The callback is optional and defaults to null, so callers may restore without waiting for
     * the outcome.
     */
    fun restorePurchases(restoreCallback: ((isPurchaseRestored: Boolean) -> Unit)? = null)
    fun updatePurchasesStatus()
    fun updateUserId(userId: String)
    suspend fun fetchAndSaveOnboardingTestBillingType()
    suspend fun provideExtraPurchaseTillSync(timeTillMs: Long)

    fun isPurchaseAutoRenewEnabled(): Boolean
    fun hasActivePurchases(): Boolean
    val hasActivePurchases: Boolean
    val productList: List<ProductDetails>?
    val giftScreenType: GiftScreenType
}
