/*
 * Exposes purchase state by passing live billing work and product data to UserPurchaseManager,
 * while the stored active-purchase flag, billing screen type and gift screen type are read from
 * and written to Storage. The one network step loads the onboarding billing variation for the
 * current userId, saves it and sets it as an analytics user property. userId is read from the
 * manager on each access, so any updateUserId call must come before
 * fetchAndSaveOnboardingTestBillingType for the new id to be used.
 */
package com.fensanix.kegel.framework.repository

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.billing.UserPurchaseManager
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.repository.api.BillingNetworkDataSource
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPurchaseRepositoryImpl(
    private val userPurchaseManager: UserPurchaseManager,
    private val storage: Storage,
    private val network: BillingNetworkDataSource,
    private val logger: AnalyticsLogger
) : UserPurchaseRepository {

    override val userId: String
        get() = userPurchaseManager.getUserId()
    override val productsState: Flow<InAppProductsState>
        get() = userPurchaseManager.productsState
    override val productList: List<ProductDetails>
        get() = userPurchaseManager.productsList

    /**
     * Reads only the stored flag, unlike hasActivePurchases(), which also asks the manager.
     */
    override val hasActivePurchases: Boolean
        get() = storage.hasActivePurchases

    override fun isPurchaseAutoRenewEnabled(): Boolean {
        return userPurchaseManager.isPurchaseAutoRenewEnabled()
    }

    override val hasActivePurchasesFlow: Flow<Boolean>
        get() = storage.hasActivePurchasesFlow.map {
            // Comparing with true turns a null stored value into false, so collectors always
            // receive a definite Boolean.
            it == true
        }

    override val errorPurchaseEvent: Flow<PurchaseResult.Error>
        get() = userPurchaseManager.errorPurchaseEvent

    override fun hasActivePurchases(): Boolean {
        // Returns true if either source reports a purchase: for example, manager false and storage
        // true gives true, so a stored flag still counts when the manager reports none.
        return userPurchaseManager.hasActivePurchases() || storage.hasActivePurchases
    }

    override fun createPurchase(activity: Activity, productId: String) {
        return userPurchaseManager.createPurchase(activity, productId)
    }

    override fun restorePurchases(restoreCallback: ((isPurchaseRestored: Boolean) -> Unit)?) {
        userPurchaseManager.restorePurchases(restoreCallback)
    }

    override fun updatePurchasesStatus() {
        userPurchaseManager.updatePurchasesStatus()
    }

    override fun updateUserId(userId: String) {
        userPurchaseManager.updateUserId(userId)
    }

    override var billingScreenType: BillingScreenType
        get() = storage.billingScreenType
        set(value) {
            storage.billingScreenType = value
        }

    override suspend fun fetchAndSaveOnboardingTestBillingType() {
        // On a failed result neither storage nor the analytics property changes, so any earlier
        // saved variation stays in place.
        network.fetchOnboardingTestBillingType(userId).also { result ->
            result.onSuccess {
                // Falls back to variation "1" when the server sends no payload
                val variation = it.payload ?: "1"
                storage.onboardingBillingVariation = variation
                // The analytics property gets the same variation that was just stored, including
                // the "1" fallback.
                logger.setUserProperty(
                    "Test_5",
                    variation
                )
            }
        }
    }

    /**
     * Passed straight to storage.
     */
    override suspend fun provideExtraPurchaseTillSync(timeTillMs: Long) =
        storage.provideExtraPurchaseTillSync(timeTillMs)

    override val giftScreenType: GiftScreenType
        get() = storage.giftScreenType
}
