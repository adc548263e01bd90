// Stand-in for the Caltalia billing SDK's user (com.caltalia.sdk.domain.CaltaliaUser; the SDK is not in the
// tree and no registry serves it): the user id and what the user has bought.
package com.caltalia.sdk.domain

data class CaltaliaUser(
    val userId: String,
    val subscriptions: List<CaltaliaSubscription> = emptyList(),
    val purchases: List<CaltaliaNonRenewingPurchase> = emptyList(),
)
