package com.fensanix.kegel.feature.progresstracker.result.presenter

/**
 * Value in whole seconds, matching the Int durationSec used across this feature.
 */
private const val MIN_MEASUREMENT_DURATION_SEC = 2
