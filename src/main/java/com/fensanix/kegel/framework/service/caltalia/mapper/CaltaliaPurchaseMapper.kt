/*
 * Converts a Caltalia SDK purchase result into the app's own PurchaseResult, so the rest of the
 * app sees either success or an error code.
 */
package com.fensanix.kegel.framework.service.caltalia.mapper

import com.fensanix.kegel.framework.service.caltalia.model.PurchaseResult
import com.caltalia.sdk.CaltaliaPurchaseResult

fun CaltaliaPurchaseResult.map(): PurchaseResult {
    // An active subscription or an active non-renewing purchase counts as success; a null one
    // counts as inactive.
    return if (subscription?.isActive() == true ||
        nonRenewingPurchase?.isActive() == true) {
        PurchaseResult.Success
    } else {
        // The code is null when there is no error object.
        PurchaseResult.Error(error?.errorCode)
    }
}
