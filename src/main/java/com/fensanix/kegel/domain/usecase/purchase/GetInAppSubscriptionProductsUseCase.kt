/*
 * Returns the purchase repository's product details, giving an empty list when its product list is
 * null.
 */
package com.fensanix.kegel.domain.usecase.purchase

import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.repository.UserPurchaseRepository

class GetInAppSubscriptionProductsUseCase(
    private val userPurchaseRepository: UserPurchaseRepository,
) {

    operator fun invoke(): List<ProductDetails> = userPurchaseRepository.productList.orEmpty()

}
