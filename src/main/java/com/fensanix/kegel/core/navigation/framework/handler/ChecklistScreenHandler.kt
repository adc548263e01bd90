/*
 * Decides whether navigation should open the plan followed by the checklist. handle checks the web
 * subscription type, then vibro training progress, then whether the checklist was already shown.
 * It returns NotHandled as soon as one of these rules the checklist out.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.navigation.framework.handler.result.NavigationHandlerResult
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureShownStateUseCase

class ChecklistScreenHandler(
    private val checklistFeatureStateUseCase: ChecklistFeatureShownStateUseCase,
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase

) : NavigationFeatureScreenHandler {

    override suspend fun handle(): NavigationHandlerResult {
        val webSubscriptionState = webSubscriptionStateUseCase.getWebSubscriptionState()
        // Any web subscription type other than Default skips the checklist before progress or
        // shown state is read.
        if (webSubscriptionState.type != WebSubscriptionType.Default) {
            return NavigationHandlerResult.NotHandled
        }

        val hasProgress = hasVibroTrainingProgressUseCase.invoke()
        // Existing vibro training progress always rules out this checklist route.
        if (hasProgress) {
            return NavigationHandlerResult.NotHandled
        }

        val isChecklistShown = checklistFeatureStateUseCase.isChecklistShown()
        if (!isChecklistShown) {
            // Plan comes first with a cleared stack, then Checklist. Once the checklist was
            // shown, this handler yields NotHandled.
            return NavigationHandlerResult.Handled(
                listOf(
                    AppNavigationFeatureScreen.Plan(
                        isNeedClearStack = true
                    ),
                    AppNavigationFeatureScreen.Checklist
                )

            )
        }

        // Reached only when the type is Default, there is no progress and the checklist was
        // already shown.
        return NavigationHandlerResult.NotHandled

    }
}
