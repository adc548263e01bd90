/*
 * Builds UserPurchaseManagerImpl over a fake billing service and a Storage made by a dynamic
 * proxy, with a real DispatcherProvider. The proxy records only hasActivePurchases, so each test
 * can see what the manager writes after a restore, a user-loaded callback or a failed purchase.
 */
package com.fensanix.kegel.framework.managers.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The purchase manager only mirrors what the billing service reports into Storage.hasActivePurchases. */
@RunWith(RobolectricTestRunner::class)
class UserPurchaseManagerImplTest {

    private val billing = FakeBilling()
    /**
     * null means the manager has never written the flag.
     */
    private var storedPaid: Boolean? = null
    /**
     * The proxy answers only the hasActivePurchases getter and setter, and any other Storage call
     * throws; the getter gives false until something is stored.
     */
    private val storage = Proxy.newProxyInstance(Storage::class.java.classLoader, arrayOf(Storage::class.java)) { _, method, args ->
        when (method.name) {
            "setHasActivePurchases" -> { storedPaid = args[0] as Boolean; Unit }
            "getHasActivePurchases" -> storedPaid ?: false
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Storage
    private val manager = UserPurchaseManagerImpl(billing, storage, DispatcherProvider.Impl())

    @Test
    fun restoreAndUserLoadWriteTheBillingStateBothWays() {
        storedPaid = true
        var restored: Boolean? = null
        manager.restorePurchases { restored = it }
        // The fake reports no subscription, so the restore overwrites the stored true with false
        // and passes false to the callback.
        assertEquals(false, storedPaid)
        assertEquals(false, restored)

        billing.hasActiveSubscription = true
        // Fires the listener the manager registered through setOnUserLoadedListener, which copies
        // the now-true subscription into storage.
        billing.userLoaded()
        assertEquals(true, storedPaid)
    }

    @Test
    fun failedPurchaseGrantsNothingAndReportsTheError() = runBlocking {
        billing.purchaseResult = PurchaseResult.Error(1)
        // The UNDISPATCHED start begins collecting before createPurchase runs, so the error event
        // cannot be emitted before anyone listens; the timeout caps the wait at 5 s.
        val error = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { manager.errorPurchaseEvent.first() } }
        manager.createPurchase(Activity(), "premium_month")
        assertTrue(error.await().isCancelled)
        // The failed purchase never touches the stored flag.
        assertEquals(null, storedPaid)
        assertFalse(manager.hasActivePurchases())
    }

    /** Billing as the stand-in answers it: unpaid unless the test says otherwise. */
    private class FakeBilling : CaltaLiaService {
        override val userId: String = "user"
        override val isAutoRenewEnabled: Boolean = false
        override var hasActiveSubscription: Boolean = false
        var purchaseResult: PurchaseResult = PurchaseResult.Success
        private var onUserLoaded: () -> Unit = {}
        fun userLoaded() = onUserLoaded()
        override fun refreshUserData() = Unit
        override fun updateUserId(userId: String) = Unit
        override fun addAppsFlyerAttribution(data: Map<String, Any>?, identifier: String?) = Unit
        /**
         * The callback runs synchronously with whatever result the test has set.
         */
        override fun purchase(activity: Activity, productId: String, onPurchaseResult: (PurchaseResult) -> Unit) =
            onPurchaseResult(purchaseResult)
        override fun restorePurchases(callback: ((Boolean) -> Unit)?) { callback?.invoke(hasActiveSubscription) }
        override fun grantPromotional(daysCount: Int, wasSubscriptionGrantedCallback: ((Boolean) -> Unit)?) = Unit
        override fun setOnProductsLoadedListener(action: (List<ProductDetails>) -> Unit) = Unit
        override fun setOnUserLoadedListener(action: () -> Unit) { onUserLoaded = action }
        override fun setOnUserIdChangedListener(action: (String) -> Unit) = Unit
    }
}
