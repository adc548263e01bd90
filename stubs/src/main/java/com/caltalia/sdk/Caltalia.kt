// Stand-in for the Caltalia billing SDK's entry point (com.caltalia.sdk.Caltalia; the SDK is not in the tree
// and no registry serves it). It answers unpaid: the user has no subscription and no purchase, the products
// load from a fixed catalogue, a purchase fails with BILLING_UNAVAILABLE, a restore finds nothing and a
// promotional grant is refused. It keeps the user id (in the app's SharedPreferences) and the listener, and
// calls the listener on the main thread as the SDK does. Nothing leaves the machine. Only a test's own call to
// testOnlySetSubscription makes the user paid.
package com.caltalia.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.caltalia.sdk.domain.CaltaliaError
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaSubscription
import com.caltalia.sdk.domain.CaltaliaUser
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object Caltalia {
    private const val PREFS = "caltalia_sdk"
    private const val KEY_USER_ID = "user_id"

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var context: Context? = null

    @Volatile
    private var listener: CaltaliaListener? = null

    private val analyticsLoggers = mutableListOf<Any>()
    private val attributions = mutableMapOf<CaltaliaAttributionProvider, Pair<CaltaliaAttributionData, String?>>()

    private val user: CaltaliaUser
        get() = CaltaliaInternal.currentUser ?: CaltaliaUser(userId = newUserId()).also {
            CaltaliaInternal.currentUser = it
        }

    @Synchronized
    fun start(context: Context, apiKey: String) {
        this.context = context.applicationContext
        CaltaliaInternal.start()
        val storedId = prefs()?.getString(KEY_USER_ID, null)
        // A start is a new process: the user is loaded afresh, with no subscription (the stand-in answers unpaid).
        CaltaliaInternal.currentUser = CaltaliaUser(userId = storedId ?: newUserId())
        if (storedId == null) saveUserId(user.userId)
    }

    fun collectDeviceIdentifiers() {
        // The stand-in collects nothing.
    }

    fun setListener(caltaliaListener: CaltaliaListener) {
        listener = caltaliaListener
        notifyUserLoaded()
        post { it.placementsDidFullyLoad(emptyList<CaltaliaPlacement>()) }
    }

    fun addAnalyticsLogger(analyticsLogger: Any) {
        // The logger type (com.caltalia.sdk.analytics.CaltaLiaAnalyticsLogger) is compiled with the app; the
        // stand-in has no billing client whose events it would log, so it only keeps it.
        synchronized(analyticsLoggers) { analyticsLoggers += analyticsLogger }
    }

    fun userId(): String = user.userId

    @Synchronized
    fun updateUserId(userId: String) {
        if (userId == user.userId) return
        CaltaliaInternal.currentUser = user.copy(userId = userId)
        saveUserId(userId)
        post { it.caltaliaDidChangeUserID(userId) }
    }

    /** The user's latest subscription, active or not; null when there is none. */
    fun subscription(): CaltaliaSubscription? = user.subscriptions.firstOrNull()

    fun hasActiveSubscription(): Boolean = user.subscriptions.any { it.isActive() }

    fun refreshUserData() {
        notifyUserLoaded()
    }

    fun fetchPermissionGroups() {
        post { it.caltaliaFetchProductDetails(productDetails) }
    }

    fun setAttribution(data: CaltaliaAttributionData, provider: CaltaliaAttributionProvider, identifier: String?) {
        synchronized(attributions) { attributions[provider] = data to identifier }
    }

    fun purchase(activity: Activity, productId: String, callback: (CaltaliaPurchaseResult) -> Unit) {
        val result = CaltaliaPurchaseResult(
            error = CaltaliaError(
                message = "Billing is not available: $productId was not bought",
                errorCode = BillingResponseCode.BILLING_UNAVAILABLE,
            ),
        )
        mainHandler.post { callback(result) }
    }

    fun restorePurchases(callback: (CaltaliaPurchasesRestoreResult) -> Unit) {
        val current = user
        val result = if (current.subscriptions.any { it.isActive() } || current.purchases.any { it.isActive() }) {
            CaltaliaPurchasesRestoreResult.Success(current.subscriptions, current.purchases)
        } else {
            CaltaliaPurchasesRestoreResult.Error(
                CaltaliaError("No purchases to restore", BillingResponseCode.ITEM_NOT_OWNED),
            )
        }
        mainHandler.post { callback(result) }
    }

    fun grantPromotional(daysCount: Int, productId: String, callback: (Boolean) -> Unit) {
        // Promotional access is granted by the billing backend, which the stand-in does not have.
        mainHandler.post { callback(false) }
    }

    /** Test-only: gives the user [subscription] (or takes it away with null) and reloads the user. */
    @VisibleForTesting
    fun testOnlySetSubscription(subscription: CaltaliaSubscription?) {
        CaltaliaInternal.currentUser = user.copy(subscriptions = listOfNotNull(subscription))
        notifyUserLoaded()
    }

    private fun notifyUserLoaded() {
        val current = user
        post { it.userDidLoad(current) }
        post { it.caltaliaFetchProductDetails(productDetails) }
    }

    private fun post(call: (CaltaliaListener) -> Unit) {
        mainHandler.post { listener?.let(call) }
    }

    private fun prefs() = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun saveUserId(userId: String) {
        prefs()?.edit()?.putString(KEY_USER_ID, userId)?.apply()
    }

    private fun newUserId(): String = UUID.randomUUID().toString()

    /** The store catalogue the stand-in serves: the subscription products the paywalls name. */
    private val productDetails: List<ProductDetails> by lazy {
        listOf(
            product("weekly_29_99", "Weekly", 29_990_000L, "$29.99", "P1W"),
            product("monthly", "Monthly", 9_990_000L, "$9.99", "P1M"),
            product("monthly_three", "3 months", 19_990_000L, "$19.99", "P3M"),
            product("yearly", "Yearly", 59_990_000L, "$59.99", "P1Y"),
            // the gift paywalls' yearly products (GiftScreenType)
            product("1y_5999_t", "Yearly", 59_990_000L, "$59.99", "P1Y"),
            product("1y_5699_t", "Yearly", 56_990_000L, "$56.99", "P1Y"),
            product("1y_5699_30t", "Yearly", 56_990_000L, "$56.99", "P1Y"),
        )
    }

    private fun product(id: String, name: String, micros: Long, formatted: String, period: String): ProductDetails {
        val phase = JSONObject()
            .put("priceAmountMicros", micros)
            .put("priceCurrencyCode", "USD")
            .put("formattedPrice", formatted)
            .put("billingPeriod", period)
            .put("recurrenceMode", 1)
            .put("billingCycleCount", 0)
        val offer = JSONObject()
            .put("basePlanId", id)
            .put("offerIdToken", "offer-$id")
            .put("offerTags", JSONArray())
            .put("pricingPhases", JSONArray().put(phase))
        val json = JSONObject()
            .put("productId", id)
            .put("type", "subs")
            .put("title", name)
            .put("name", name)
            .put("description", name)
            .put("skuDetailsToken", "token-$id")
            .put("subscriptionOfferDetails", JSONArray().put(offer))
        // ProductDetails has no public constructor; Play Billing builds it from this JSON the same way.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json.toString())
    }
}
