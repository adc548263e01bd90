/*
 * Gives scrollables inside content the elastic overscroll factory through LocalOverscrollFactory,
 * and defines the constants the effect uses for its pull limit, resistance and return animation.
 */
package com.fensanix.kegel.views.compose.elasticoverscroll

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kotlin.math.pow

@Composable
fun ElasticOverscroll(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalOverscrollFactory provides ElasticOverscrollFactory,
    ) {
        content()
    }
}

internal const val OverDragFactor = 0.5f
internal const val OverDragResistance = 0.6f
internal const val ReturnAnimationDurationMs = 600

private const val SlowEndPower = 5
/**
 * Fast start, slow end: a fraction of 0.5 maps to 1 - 0.5^5 ≈ 0.97.
 */
internal val SlowEndEasing = Easing { fraction -> 1f - (1f - fraction).pow(SlowEndPower) }
