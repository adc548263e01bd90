/*
 * One-shot destinations the result screen emits through the view model's event channel.
 */
package com.fensanix.kegel.feature.progresstracker.result.presenter.model

internal enum class ProgressTrackerMeasurementResultNavEvent {
    WatchTutorial,
    OverwriteProgress,
    RepeatMeasurement,
    MainProgressTracker,
    BackToAreYouReady,
    OpenIntimateAgeCongrats,
    OpenIntimateAgeAnalyzing
}
