/*
 * Sends the user into the Kegel training feature. On each request it launches in activityScope and
 * asks the feature screen handler which screens apply. It then navigates to each screen in list
 * order on the main dispatcher. Each screen type maps to a single fragment destination.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.controller

import androidx.navigation.NavController
import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.framework.controller.plan.KegelTrainingNavigationController
import com.fensanix.kegel.core.navigation.framework.model.KegelTrainingFeatureExternalNavigationScreen
import com.fensanix.kegel.extensions.navigateSafety
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.screens.main.trainig.common.navigation.handler.KegelTrainingFeatureScreenHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KegelTrainingNavigationControllerImpl(
    private val navController: NavController,
    private val kegelTrainingFeatureScreenHandler: KegelTrainingFeatureScreenHandler,
    private val activityScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : KegelTrainingNavigationController {
    override fun navigateToKegelScreen() {
        activityScope.launch {
            // The handler call suspends, so the screen list is ready before any switch to the main
            // dispatcher.
            handleFeatureScreen(kegelTrainingFeatureScreenHandler.handle())
        }
    }

    private suspend fun handleFeatureScreen(screens: List<KegelTrainingFeatureExternalNavigationScreen>) {
        // NavController has to be used on the main thread, so every navigation in the list runs
        // there, one after another.
        withContext(dispatcherProvider.main) {
            // An empty list causes no navigation. For example, [WorkoutProgressFailed,
            // KegelTraining] opens the fail fragment and then the trainings fragment.
            screens.forEach { screen ->
                when (screen) {
                    // Only the training screen gets navOptions. The other two screens use
                    // navigateSafety's defaults.
                    KegelTrainingFeatureExternalNavigationScreen.KegelTraining ->
                        navController.navigateSafety(
                            resId = R.id.vibroTrainingsFragment,
                            navOptions = navOptions,
                        )

                    KegelTrainingFeatureExternalNavigationScreen.WorkoutProgressFailed ->
                        navController.navigateSafety(resId = R.id.kegelTrainingFailFragment)

                    KegelTrainingFeatureExternalNavigationScreen.RemindersWereDisabled ->
                        navController.navigateSafety(resId = R.id.remindersWereDisabledFragment)
                }
            }
        }
    }
}
