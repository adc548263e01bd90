// Stand-in for the Caltalia billing SDK's purchase result (Caltalia.purchase callback): what was bought, or
// the error.
package com.caltalia.sdk

import com.android.billingclient.api.Purchase
import com.caltalia.sdk.domain.CaltaliaError
import com.caltalia.sdk.domain.CaltaliaNonRenewingPurchase
import com.caltalia.sdk.domain.CaltaliaSubscription

data class CaltaliaPurchaseResult(
    val subscription: CaltaliaSubscription? = null,
    val nonRenewingPurchase: CaltaliaNonRenewingPurchase? = null,
    val purchase: Purchase? = null,
    val error: CaltaliaError? = null,
)
