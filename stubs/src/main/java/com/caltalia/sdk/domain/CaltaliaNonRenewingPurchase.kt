// Stand-in for the Caltalia billing SDK's one-time purchase record (CaltaliaPurchaseResult.nonRenewingPurchase):
// active until it is cancelled or refunded.
package com.caltalia.sdk.domain

data class CaltaliaNonRenewingPurchase(
    val productId: String,
    val purchasedAt: Long,
    val canceledAt: Long? = null,
) {
    fun isActive(): Boolean = canceledAt == null
}
