/*
 * Declares the billing contract: product loading observed as a flow or read as a list, a user id
 * that can be read and replaced, purchase errors published as a flow, checks for active and
 * auto-renewing purchases, and calls to refresh, restore and start purchases.
 */
package com.fensanix.kegel.framework.managers.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import kotlinx.coroutines.flow.Flow

interface UserPurchaseManager {
    val productsState: Flow<InAppProductsState>
    val productsList: List<ProductDetails>

    fun getUserId(): String
    fun updateUserId(userId: String)

    val errorPurchaseEvent: Flow<PurchaseResult.Error>

    fun hasActivePurchases(): Boolean
    fun isPurchaseAutoRenewEnabled(): Boolean
    fun updatePurchasesStatus()
    /**
     * The callback is nullable, so a restore can be requested without receiving its Boolean
     * outcome.
     */
    fun restorePurchases(restoreCallback: ((Boolean) -> Unit)?)
    fun createPurchase(activity: Activity, productId: String)
}
