package com.fensanix.kegel.framework.service.caltalia.model

import com.caltalia.sdk.CaltaliaBillingResponseCodes

sealed class PurchaseResult {

    data object Success : PurchaseResult()

    data class Error(val code: Int?) : PurchaseResult() {

        // 1 is the billing response code for a purchase cancelled by the user
        val isCancelled: Boolean get() = code?.let { it == 1 } == true

        /**
         * Null when code is null; otherwise Caltalia's name for the response code.
         */
        val message: String? get() = code?.let { CaltaliaBillingResponseCodes.getName(it) }
    }
}
