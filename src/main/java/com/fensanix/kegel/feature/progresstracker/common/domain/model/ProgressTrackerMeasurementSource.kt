/*
 * Names the feature a measurement came from: KegelTraining or IntimateAge.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.model

enum class ProgressTrackerMeasurementSource {
    KegelTraining,
    IntimateAge,
}
