/*
 * Maps the repository's product-state stream to a Boolean stream that is true only when the state
 * is Ready and every requested id resolves to a subscription product.
 */
package com.fensanix.kegel.core.billing.domain

import com.fensanix.kegel.base.billing.mapper.getSkuBySubsType
import com.fensanix.kegel.framework.managers.billing.model.InAppProductsState
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeIsAllProductsLoadedUseCase(
    private val userPurchaseRepository: UserPurchaseRepository
) {
    operator fun invoke(vararg productIds: String): Flow<Boolean> =
        userPurchaseRepository.productsState
            .map { productsState ->
                when (productsState) {
                    // Pending always yields false, whatever ids were passed.
                    InAppProductsState.Pending -> false
                    is InAppProductsState.Ready -> productIds.all {
                        // With no ids, all() on the empty array gives true as soon as the state is
                        // Ready.
                        productsState.products.getSkuBySubsType(it) != null
                    }
                }
            }
}
