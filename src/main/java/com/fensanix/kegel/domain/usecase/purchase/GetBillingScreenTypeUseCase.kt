/*
 * Reads the billing screen type from the purchase repository. It switches to the IO dispatcher, so
 * the property is read there rather than on the caller's dispatcher.
 */
package com.fensanix.kegel.domain.usecase.purchase

import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.withContext

class GetBillingScreenTypeUseCase(
    private val userPurchaseRepository: UserPurchaseRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend operator fun invoke(): BillingScreenType = withContext(dispatcherProvider.io) {
        userPurchaseRepository.billingScreenType
    }

}
