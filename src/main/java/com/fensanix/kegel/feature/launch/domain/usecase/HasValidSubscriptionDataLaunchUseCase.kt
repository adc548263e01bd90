/*
 * Reports whether stored web subscription data is present and still usable by combining three
 * checks, any of which can veto the result.
 */
package com.fensanix.kegel.feature.launch.domain.usecase

class HasValidSubscriptionDataLaunchUseCase(
    private val hasWebSubscriptionDataUseCase: HasWebSubscriptionDataUseCase,
    private val wasSubscriptionDataExpiredUseCase: WasSubscriptionDataExpiredUseCase,
    private val wasWebSubscriptionOrAnyAddonExpiredUseCase: WasWebSubscriptionOrAnyAddonExpiredUseCase,
) {

    suspend operator fun invoke(): Boolean {
        // The checks run in order and short-circuit, so the expiry checks run only once data
        // exists, and the first failing check returns false.
        if (
            hasWebSubscriptionDataUseCase.invoke().not() ||
            wasSubscriptionDataExpiredUseCase.invoke() ||
            wasWebSubscriptionOrAnyAddonExpiredUseCase()
        ) {
            return false
        }

        return true
    }
}
