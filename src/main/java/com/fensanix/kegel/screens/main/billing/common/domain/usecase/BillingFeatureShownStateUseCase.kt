package com.fensanix.kegel.screens.main.billing.common.domain.usecase

import com.fensanix.kegel.screens.main.billing.common.domain.repository.BillingFeatureRepository

/**
 * Exposes only fixed true or false writes, so callers mark billing as shown or reset it without
 * passing a value.
 */
class BillingFeatureShownStateUseCase internal constructor(
    private val repository: BillingFeatureRepository
) {

    /**
     * Retrieves flag if user passed billing.
     *
     * @return [Boolean]
     */
    suspend fun wasBillingShown(): Boolean =
        repository.getBillingShownState()

    /**
     * Sets billing shown state to true.
     */
    suspend fun updateBillingStateAsShown() {
        repository.setBillingShownState(true)
    }

    /**
     * Resets billing shown state to false.
     */
    suspend fun resetBillingStateShownState() {
        repository.setBillingShownState(false)
    }
}
