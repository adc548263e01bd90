// Stand-in for the Caltalia billing SDK's listener interface (set with Caltalia.setListener): the five
// callbacks framework/service/caltalia/CaltaLiaServiceImpl implements.
package com.caltalia.sdk

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.domain.CaltaliaUser

interface CaltaliaListener {
    fun userDidLoad(user: CaltaliaUser)
    fun caltaliaDidChangeUserID(userID: String)
    fun caltaliaDidReceivePurchase(purchase: Purchase)
    fun caltaliaFetchProductDetails(details: List<ProductDetails>)
    fun placementsDidFullyLoad(placements: List<CaltaliaPlacement>)
}
