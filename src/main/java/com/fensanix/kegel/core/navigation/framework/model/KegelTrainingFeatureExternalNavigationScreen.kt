/*
 * Enumerates three screen targets with no attached data, so each value is a plain constant.
 */
package com.fensanix.kegel.core.navigation.framework.model

enum class KegelTrainingFeatureExternalNavigationScreen {
    KegelTraining,
    WorkoutProgressFailed,
    RemindersWereDisabled
}
