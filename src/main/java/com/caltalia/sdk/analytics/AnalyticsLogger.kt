/*
 * Routes the SDK's analytics events to one registered CaltaLiaAnalyticsLogger, stamping each with
 * the user id last passed to updateUserId. Until setAnalyticsLogger is called, every log call does
 * nothing because the logger is null. Billing connect results are deduplicated by response code.
 * Product fetch events are skipped while the current user has an active subscription.
 */
package com.caltalia.sdk.analytics

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.caltalia.sdk.CaltaliaInternal

internal object AnalyticsLogger {
    private var analyticsLogger: CaltaLiaAnalyticsLogger? = null
    /**
     * Holds the response code of the last logged connect result, so that repeats of the same
     * outcome are not logged again.
     */
    private var lastBillingResultCode: Int? = null
    private var userId: String? = null

    fun setAnalyticsLogger(analyticsLogger: CaltaLiaAnalyticsLogger) {
        this.analyticsLogger = analyticsLogger
    }

    fun updateUserId(value: String?){
        this.userId = value
    }

    fun logBillingClientConnectEvent(
        billingResult: BillingResult,
        source: BillingConnectSource
    ) {
        val billingResultCode = billingResult.responseCode
        // Only log when the connection result changes
        if (lastBillingResultCode == null || lastBillingResultCode != billingResultCode) {
            lastBillingResultCode = billingResultCode
            // For example, connect results of OK, OK, then an error log SUCCESS once and then FAIL
            // once; a later OK logs SUCCESS again.
            val message = "BillingWrapper connect() ${if (billingResultCode == BillingResponseCode.OK) "SUCCESS" else "FAIL"}, billingResult: $billingResult"
            logBillingConnectionEvent(message = message, source = source.name)
        }
    }

    fun logBillingConnectionEvent(message: String, source: String) {
        analyticsLogger?.log(BillingConnectEvent(userId = this.userId, source = source, message = message))
    }

    fun logFetchProductsEvent(message: String, source: String) {
        // Users with an active subscription are not tracked here
        if (hasActiveSubscriptions){
            return
        }
        analyticsLogger?.log(FetchProductsEvent(userId = this.userId, source = source, message = message))
    }

    fun logPurchaseEvent(message: String, source: String) {
        analyticsLogger?.log(PurchaseEvent(userId = this.userId, source = source, message = message))
    }

    fun logRestoreEvent(message: String, source: String){
        analyticsLogger?.log(RestoreEvent(userId = this.userId, source = source, message = message))
    }

    fun logUserRegistrationEvent(message: String, source: String) {
        analyticsLogger?.log(UserRegistrationEvent(userId = this.userId, source = source, message = message))
    }

    /**
     * Reads the shared current user on each access; it is true when any subscription reports
     * isActive, and false when there is no user or no subscriptions.
     */
    private val hasActiveSubscriptions: Boolean get() {
        val user = CaltaliaInternal.currentUser
        return user?.subscriptions?.find { it.isActive() } != null
    }

}
