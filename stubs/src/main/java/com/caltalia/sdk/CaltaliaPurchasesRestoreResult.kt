// Stand-in for the Caltalia billing SDK's restore result (Caltalia.restorePurchases callback).
package com.caltalia.sdk

import com.caltalia.sdk.domain.CaltaliaError
import com.caltalia.sdk.domain.CaltaliaNonRenewingPurchase
import com.caltalia.sdk.domain.CaltaliaSubscription

sealed class CaltaliaPurchasesRestoreResult {
    data class Success(
        val subscriptions: List<CaltaliaSubscription>,
        val purchases: List<CaltaliaNonRenewingPurchase>,
    ) : CaltaliaPurchasesRestoreResult()

    data class Error(val error: CaltaliaError) : CaltaliaPurchasesRestoreResult()
}
