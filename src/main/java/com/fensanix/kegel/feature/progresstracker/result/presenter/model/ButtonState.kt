/*
 * Which action button the result screen shows; Init comes before any result.
 */
package com.fensanix.kegel.feature.progresstracker.result.presenter.model

internal enum class ButtonState {
    Init,
    Save,
    RepeatMeasurement,
    WatchTutorial
}
