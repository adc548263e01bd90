/*
 * Decides which external screens the training feature should present. It checks reminder expiry
 * and workout failure, then returns the matching screens as an ordered list.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.handler

import com.fensanix.kegel.core.navigation.framework.model.KegelTrainingFeatureExternalNavigationScreen
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import com.fensanix.kegel.screens.reminders.common.domain.usecase.WereRemindersExpiredUseCase

class KegelTrainingFeatureScreenHandler(
    private val wereRemindersExpiredUseCase: WereRemindersExpiredUseCase,
    private val kegelTrainingWorkoutFailedStateUseCase: KegelTrainingWorkoutFailedStateUseCase
) {

    /**
     * Suspends while the two use cases are queried in turn, reminders first. The list always
     * starts with KegelTraining, then adds RemindersWereDisabled and WorkoutProgressFailed in that
     * order when their flags hold. For example, expired reminders and no failure give
     * [KegelTraining, RemindersWereDisabled].
     */
    suspend fun handle(): List<KegelTrainingFeatureExternalNavigationScreen> {
        val wereRemindersExpired = wereRemindersExpiredUseCase()
        val workoutProgressFailed = kegelTrainingWorkoutFailedStateUseCase.hasWorkoutProgressFailed()

        return buildList {
            add(KegelTrainingFeatureExternalNavigationScreen.KegelTraining)

            if (wereRemindersExpired) {
                add(KegelTrainingFeatureExternalNavigationScreen.RemindersWereDisabled)
            }

            if (workoutProgressFailed) {
                add(KegelTrainingFeatureExternalNavigationScreen.WorkoutProgressFailed)
            }
        }
    }
}
