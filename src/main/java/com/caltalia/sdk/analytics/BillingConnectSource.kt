/*
 * Internal constants with no payload, so toString yields names like QueryPurchasesSync.
 */
package com.caltalia.sdk.analytics

@Suppress("unused")
internal enum class BillingConnectSource {
    QueryPurchasesSync,
    QueryPurchaseHistorySync,
    DetailsEx,
    RestoreSync,
    Purchase,
    Acknowledge,
    Consume,
}
