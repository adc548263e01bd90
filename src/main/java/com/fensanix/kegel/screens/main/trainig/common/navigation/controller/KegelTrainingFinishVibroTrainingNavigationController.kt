/*
 * Contract for leaving the vibro training flow once training ends.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.controller

interface KegelTrainingFinishVibroTrainingNavigationController {
    fun finishTrainingFlow()
}
