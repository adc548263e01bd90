/*
 * Passes vibration requests to VibrationManager only while the workout vibration setting is on,
 * and reads that setting again on every call.
 */
package com.fensanix.kegel.screens.main.trainig.common.domain

import com.fensanix.kegel.framework.managers.vibration.VibrationManager
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutVibrationStateUseCase

class WorkoutVibrationController(
    private val vibrationManager: VibrationManager,
    private val kegelTrainingWorkoutVibrationStateUseCase: KegelTrainingWorkoutVibrationStateUseCase,
) {
    fun vibrate(power: Float) {
        if (!kegelTrainingWorkoutVibrationStateUseCase.workoutVibrationState) {
            return
        }
        vibrationManager.setVibration(power)
    }

    /**
     * Stopping skips the setting check, so vibration already running can still be stopped after
     * the setting is turned off.
     */
    fun stopVibration() {
        vibrationManager.stopVibration()
    }
}
