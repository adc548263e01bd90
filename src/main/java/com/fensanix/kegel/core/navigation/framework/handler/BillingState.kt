/*
 * Pairs the subscription flag with the decision on showing billing.
 */
package com.fensanix.kegel.core.navigation.framework.handler

internal data class BillingState(
    val hasAnyActiveSubscription: Boolean,
    val isNeedShowBilling: Boolean
)
