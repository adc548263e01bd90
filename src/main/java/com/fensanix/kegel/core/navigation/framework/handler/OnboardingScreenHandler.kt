/*
 * Routes to the onboarding screen only on a first-time launch whose onboarding is not yet
 * finished. In every other case it returns NotHandled, so the chain moves on to the next handler.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.navigation.framework.handler.result.NavigationHandlerResult
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase

class OnboardingScreenHandler(
    private val firstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
) : NavigationFeatureScreenHandler {

    override suspend fun handle(): NavigationHandlerResult {
        return when(firstTimeLaunchStateUseCase.isFirstTimeLaunch()) {
            false -> NavigationHandlerResult.NotHandled
            true -> {
                // The finished check runs only on a first launch, so a returning user never
                // triggers it.
                when (onboardingFeatureFinishedStateUseCase.isOnboardingFinished()) {
                    true -> NavigationHandlerResult.NotHandled
                    // Handled with a single-element list, which ends the chain's search.
                    false -> NavigationHandlerResult.Handled(listOf(AppNavigationFeatureScreen.Onboarding))
                }
            }
        }
    }
}
