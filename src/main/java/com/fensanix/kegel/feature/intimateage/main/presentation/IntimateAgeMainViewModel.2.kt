package com.fensanix.kegel.feature.intimateage.main.presentation

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A three-second Duration; despite the SEC suffix it holds a Duration, not a count of seconds.
 */
private val RETRY_MIN_DELAY_SEC = 3.toDuration(DurationUnit.SECONDS)
