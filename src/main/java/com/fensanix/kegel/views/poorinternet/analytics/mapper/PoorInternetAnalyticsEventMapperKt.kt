/*
 * Maps app state to PoorInternet analytics values for billing error reasons and checklist sources.
 */
package com.fensanix.kegel.views.poorinternet.analytics.mapper

import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType

fun mapToBillingErrorReason(
    isInternetAvailable: Boolean,
    productList: List<ProductDetails>,
): PoorInternet.BillingErrorReason = when {
    // Checked first, so being offline with an empty product list reports NoInternet rather than
    // the empty-products reason.
    !isInternetAvailable -> PoorInternet.BillingErrorReason.NoInternet
    productList.isEmpty() -> PoorInternet.BillingErrorReason.NoProductsFromCaltalia
    else -> PoorInternet.BillingErrorReason.NoInternet
}

fun mapToChecklistSource(checklistType: ChecklistType): PoorInternet.ChecklistSource = when (checklistType) {
    ChecklistType.KEGEL_TRAINING -> PoorInternet.ChecklistSource.FirstPart
    ChecklistType.PF_MUSCLES -> PoorInternet.ChecklistSource.SecondPart
    ChecklistType.SALES -> PoorInternet.ChecklistSource.FreeUser
    else -> PoorInternet.ChecklistSource.ThirdPart
}
