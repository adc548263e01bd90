/*
 * Holds timing and progress constants for the analyzing screen, and the order of the waiting dots.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation

import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.WaitingDotsState

private const val FINISH_PROGRESS_ANIM_DURATION_MILLIS = 1000L
const val FINISH_PROGRESS_VALUE = 1f

private const val DOTS_INTERVAL_MS = 500L
/**
 * The cycle steps through First, Second and Third only, so None never appears in it.
 */
internal val dotsCycle = listOf(
    WaitingDotsState.First,
    WaitingDotsState.Second,
    WaitingDotsState.Third,
)

private const val PROGRESS_TARGET = 0.9f
private const val REPEAT_SYNC_TIME_MILLIS = 10_000L

private const val RETRY_SYNC_TIME_MILLIS = 3_000L
