/*
 * Decides whether the launch flow grants access. A user with active purchases, or one who is not
 * logged in, passes at once; otherwise access depends on whether onboarding auto sign-in is
 * completed.
 */
package com.fensanix.kegel.feature.launch.domain.usecase

import com.fensanix.kegel.core.onboarding.domain.OnboardingAutoSignInCompletedStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase

class HasUserAccessLaunchUseCase(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val onboardingAutoSignInCompletedStateUseCase: OnboardingAutoSignInCompletedStateUseCase
) {

    suspend operator fun invoke(): Boolean {
        // The check short-circuits, so the login status is not queried when active purchases are
        // found.
        if (hasActivePurchasesUseCase() || getLoginStatusUseCase().not()) {
            return true
        }

        return onboardingAutoSignInCompletedStateUseCase.isAutoSignInCompleted()
    }
}
