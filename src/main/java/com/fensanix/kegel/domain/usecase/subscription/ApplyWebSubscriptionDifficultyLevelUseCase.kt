/*
 * Reads the web subscription's difficulty level on appScope and, when one is present and in range,
 * stores it through the silent setter. invoke returns at once without waiting for this work.
 */
package com.fensanix.kegel.domain.usecase.subscription

import com.fensanix.kegel.core.addons.domain.usecase.GetWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.profile.SetDifficultyLevelSilentlyUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyWebSubscriptionDifficultyLevelUseCase(
    private val getWebSubscriptionUseCase: GetWebSubscriptionUseCase,
    private val setDifficultyLevelSilentlyUseCase: SetDifficultyLevelSilentlyUseCase,
    private val appScope: CoroutineScope
) {
    operator fun invoke() {
        appScope.launch {
            val level = getWebSubscriptionUseCase()?.level ?: return@launch
            // Only levels 1 through 6 are applied, and any other value is ignored.
            if (level in 1..6) {
                setDifficultyLevelSilentlyUseCase(level)
            }
        }
    }
}
