/*
 * Implements the reminders feature's one outward route by handing the injected navigation wrapper
 * to the shared helper that returns to Kegel training.
 */
package com.fensanix.kegel.core.navigation.framework.router.reminders

import com.fensanix.kegel.core.navigation.helper.kegel.returnToKegelTrainingScreen
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.reminders.common.navigation.router.external.RemindersExternalFeatureRouter

class RemindersExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : RemindersExternalFeatureRouter {

    override fun returnToKegelTraining() {
        returnToKegelTrainingScreen(wrapper)
    }
}
