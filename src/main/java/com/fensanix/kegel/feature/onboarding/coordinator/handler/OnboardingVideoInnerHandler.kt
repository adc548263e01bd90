/*
 * Fixes the order of onboarding videos: FollowTrainingPlan, then WorkOut, TrainingProperly,
 * AchieveResults and finally EnjoyLoveLife. For each type but the last, it returns Handled with a
 * ShowNext event. That event holds a lambda that navigates to the video screen for the following
 * type. EnjoyLoveLife returns NotHandled, which passes the decision to the next handler in the
 * chain. Navigation happens only when the event's lambda is invoked, not while handling.
 */
package com.fensanix.kegel.feature.onboarding.coordinator.handler

import com.fensanix.kegel.feature.onboarding.common.navigation.model.OnboardingDestination
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouter
import com.fensanix.kegel.feature.onboarding.coordinator.handler.model.OnboardingVideoNavigationHandlerResult
import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

class OnboardingVideoInnerHandler(
    private val internalRouter: OnboardingInternalRouter,
) : OnboardingVideoNavigationHandler {
    /**
     * The when is an expression with no else. A new OnboardingVideoType value must get a branch
     * here before this compiles.
     */
    override suspend fun handle(type: OnboardingVideoType): OnboardingVideoNavigationHandlerResult =
        when (type) {
            // Example: after FollowTrainingPlan the lambda asks the internal router for
            // OnboardingVideo with WorkOut. That goes through the id-based route with a
            // "screenType" bundle.
            OnboardingVideoType.FollowTrainingPlan ->
                OnboardingVideoNavigationHandlerResult.Handled(
                    event =
                        OnboardingVideoNavigationEvent.ShowNext(
                            {
                                internalRouter.navigate(
                                    destination =
                                        OnboardingDestination.OnboardingVideo(
                                            screenType = OnboardingVideoType.WorkOut,
                                        ),
                                )
                            },
                        ),
                )

            // WorkOut leads to TrainingProperly.
            OnboardingVideoType.WorkOut ->
                OnboardingVideoNavigationHandlerResult.Handled(
                    event =
                        OnboardingVideoNavigationEvent.ShowNext(
                            {
                                internalRouter.navigate(
                                    destination =
                                        OnboardingDestination.OnboardingVideo(
                                            screenType = OnboardingVideoType.TrainingProperly,
                                        ),
                                )
                            },
                        ),
                )

            // TrainingProperly leads to AchieveResults.
            OnboardingVideoType.TrainingProperly ->
                OnboardingVideoNavigationHandlerResult.Handled(
                    event =
                        OnboardingVideoNavigationEvent.ShowNext(
                            {
                                internalRouter.navigate(
                                    destination =
                                        OnboardingDestination.OnboardingVideo(
                                            screenType = OnboardingVideoType.AchieveResults,
                                        ),
                                )
                            },
                        ),
                )

            // AchieveResults leads to EnjoyLoveLife, the last video this handler knows.
            OnboardingVideoType.AchieveResults ->
                OnboardingVideoNavigationHandlerResult.Handled(
                    event =
                        OnboardingVideoNavigationEvent.ShowNext(
                            {
                                internalRouter.navigate(
                                    destination =
                                        OnboardingDestination.OnboardingVideo(
                                            screenType = OnboardingVideoType.EnjoyLoveLife,
                                        ),
                                )
                            },
                        ),
                )

            // Ends the video sequence. Returning NotHandled lets a later handler in the chain,
            // such as a final billing step, choose the event.
            OnboardingVideoType.EnjoyLoveLife -> {
                OnboardingVideoNavigationHandlerResult.NotHandled
            }
        }
}
