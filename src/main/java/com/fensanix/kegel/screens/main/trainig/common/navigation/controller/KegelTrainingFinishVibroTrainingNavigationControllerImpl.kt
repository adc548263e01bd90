/*
 * Ends the vibro training flow inside a coroutine on appScope. If the intimate-age use case says
 * its screen is due, it opens that external feature; otherwise it returns to the Kegel training
 * main screen on the immediate main dispatcher. Only one of the two routes runs per call.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.controller

import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KegelTrainingFinishVibroTrainingNavigationControllerImpl(
    private val kegelTrainingExternalFeatureRouter: KegelTrainingExternalFeatureRouter,
    private val kegelTrainingInternalRouter: KegelTrainingInternalRouter,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : KegelTrainingFinishVibroTrainingNavigationController {
    override fun finishTrainingFlow() {
        // Returns to the caller at once; the check and the navigation happen later inside this
        // coroutine.
        appScope.launch {
            if (intimateAgeVibroTrainingUseCase.shouldShowAfterVibroTraining()) {
                kegelTrainingExternalFeatureRouter.openIntimateAge()
            } else {
                // Only the internal router call is switched to mainImmediate; the external router
                // is called on whatever dispatcher appScope uses.
                withContext(dispatcherProvider.mainImmediate) {
                    navigateToKegelTrainingMainScreen()
                }
            }
        }
    }

    private fun navigateToKegelTrainingMainScreen() {
        kegelTrainingInternalRouter.navigate(KegelDestination.KegelTraining)
    }
}
