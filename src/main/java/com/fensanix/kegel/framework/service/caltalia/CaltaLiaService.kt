/*
 * Declares the subscription, purchase, restore and promotional operations the app uses, plus
 * listeners for loaded products, loaded users and user id changes. Callers read the user's state
 * through properties and get results back through callbacks.
 */
package com.fensanix.kegel.framework.service.caltalia

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult

interface CaltaLiaService {
    val userId: String
    val isAutoRenewEnabled: Boolean
    val hasActiveSubscription: Boolean

    fun refreshUserData()
    fun updateUserId(userId: String)
    fun addAppsFlyerAttribution(data: Map<String, Any>?, identifier: String?)
    fun purchase(activity: Activity, productId: String, onPurchaseResult: (PurchaseResult) -> Unit)
    /**
     * Both optional callbacks default to null, so a caller can start the action and ignore its
     * outcome.
     */
    fun restorePurchases(callback: ((Boolean) -> Unit)? = null)
    fun grantPromotional(daysCount: Int, wasSubscriptionGrantedCallback: ((Boolean) -> Unit)? = null)

    fun setOnProductsLoadedListener(action: (List<ProductDetails>) -> Unit)
    fun setOnUserLoadedListener(action: () -> Unit)
    fun setOnUserIdChangedListener(action: (String) -> Unit)
}
