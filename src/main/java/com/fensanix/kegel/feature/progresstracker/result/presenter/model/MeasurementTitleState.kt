/*
 * Result title: Init before loading, then TryAgain or Awesome by duration.
 */
package com.fensanix.kegel.feature.progresstracker.result.presenter.model

internal enum class MeasurementTitleState {
    Init,
    TryAgain,
    Awesome
}
