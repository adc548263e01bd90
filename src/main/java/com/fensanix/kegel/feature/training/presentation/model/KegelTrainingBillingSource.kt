/*
 * Enumerates the Workout, Exercise and Tracker sources for training billing.
 */
package com.fensanix.kegel.feature.training.presentation.model

internal enum class KegelTrainingBillingSource {
    Workout,
    Exercise,
    Tracker
}
