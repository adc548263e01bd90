// Stand-in for the Caltalia billing SDK's subscription record (read through Caltalia.subscription(),
// CaltaliaPurchaseResult.subscription and CaltaliaUser.subscriptions): active while it has not expired.
package com.caltalia.sdk.domain

data class CaltaliaSubscription(
    val productId: String,
    val expiresAt: Long,
    val isAutoRenewEnabled: Boolean,
) {
    fun isActive(): Boolean = expiresAt > System.currentTimeMillis()
}
