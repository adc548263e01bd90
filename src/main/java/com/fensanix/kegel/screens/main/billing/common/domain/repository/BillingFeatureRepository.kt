package com.fensanix.kegel.screens.main.billing.common.domain.repository

/**
 * Keeps one flag recording whether billing was shown to the user.
 */
internal interface BillingFeatureRepository {

    /**
     * Retrieves flag if user passed billing.
     *
     * @return [Boolean]
     */
    suspend fun getBillingShownState(): Boolean

    /**
     * Updates state of a billing shown by given [value].
     */
    suspend fun setBillingShownState(value: Boolean)
}
