/*
 * Float helpers that round an age delta to tenths and build a Delta badge only when that rounded
 * value is nonzero.
 */
@file:JvmName("IntimateAgeUnlockedBadgeKt")

package com.fensanix.kegel.feature.intimateage.main.presentation.model

import kotlin.math.roundToInt

private const val DELTA_SCALE = 10f

private const val ZERO_DELTA = 0f

// Rounds the delta to one decimal place.
internal fun Float.roundedAgeDelta(): Float = (this * DELTA_SCALE).roundToInt() / DELTA_SCALE

/**
 * For example, 0.04 becomes 0.4 after scaling, rounds to 0, and so counts as no change; 0.06
 * rounds to 0.1 and counts.
 */
internal fun Float.hasAgeDeltaChange(): Boolean = roundedAgeDelta() != ZERO_DELTA

/**
 * The badge keeps the unrounded value; rounding only decides whether a badge is made.
 */
internal fun Float.deltaBadgeOrNull(): IntimateAgeUnlockedBadge.Delta? =
        if (hasAgeDeltaChange()) IntimateAgeUnlockedBadge.Delta(this) else null
