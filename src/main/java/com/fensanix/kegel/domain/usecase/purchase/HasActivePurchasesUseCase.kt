/*
 * Tells whether the user has active purchases in two forms. One is the repository's flow for
 * observing changes; the other is a suspend call that reads the current value on the IO
 * dispatcher.
 */
package com.fensanix.kegel.domain.usecase.purchase

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class HasActivePurchasesUseCase(
    private val userPurchaseRepository: UserPurchaseRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    val activePurchasesAvailabilityFlow: Flow<Boolean>
        get() = userPurchaseRepository.hasActivePurchasesFlow

    suspend operator fun invoke(): Boolean = withContext(dispatcherProvider.io) {
        userPurchaseRepository.hasActivePurchases
    }

}
