package com.fensanix.kegel.views.compose.elasticoverscroll

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/**
 * An [OverscrollEffect] that shifts the content down when it is pulled past its top edge and
 * animates it back with a slow-end easing on release.
 */
internal class ElasticOverscrollEffect : OverscrollEffect {

    /** The distance the content is currently pulled down past its edge. */
    private var overDrag by mutableFloatStateOf(0f)

    /**
     * The largest distance the content may be pulled, set from the content height each measure pass.
     * [node] writes it and [stretchOnPullDown] reads it.
     */
    private var maxOverDrag = 0f

    /**
     * The layout node that places the content [overDrag] pixels lower, in the layout pass.
     */
    override val node: DelegatableNode = object : Modifier.Node(), LayoutModifierNode {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            val placeable = measurable.measure(constraints)
            // Limits the pull to half the content height, e.g. 400 px for 800 px tall content.
            maxOverDrag = placeable.height * OverDragFactor
            return layout(placeable.width, placeable.height) {
                // The offset is applied at placement only, so a pull re-places the child without
                // remeasuring it.
                placeable.placeRelativeWithLayer(0, overDrag.roundToInt())
            }
        }
    }

    @Suppress("DEPRECATION_ERROR")
    override val effectModifier: Modifier
        get() = super.effectModifier

    override val isInProgress: Boolean get() = overDrag > 0f

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset,
    ): Offset {
        // Collapse an existing pull first, so the list does not scroll while the content is still
        // shifted down.
        val reversed = reduceOverDrag(delta, source)
        val remaining = delta - reversed
        val consumed = performScroll(remaining)
        val overscroll = remaining - consumed
        val pulled = stretchOnPullDown(overscroll, source)
        return reversed + consumed + pulled
    }

    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity,) {
        performFling(velocity)
        // Any pull left after the fling eases back to zero.
        if (overDrag > 0f) {
            animate(
                initialValue = overDrag,
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = ReturnAnimationDurationMs,
                    easing = SlowEndEasing,
                ),
            ) { value, _ -> overDrag = value }
        }
    }

    /**
     * On pull past the top, accumulates the over-drag with a resistance that grows as it nears
     * [maxOverDrag], and consumes the whole pull.
     */
    private fun stretchOnPullDown(
        overscrollDelta: Offset,
        source: NestedScrollSource,
    ): Offset = if (source == NestedScrollSource.UserInput && overscrollDelta.y > 0f && maxOverDrag > 0f) {
        // Resistance grows near the limit: with max 400 and a pull of 100, progress is 0.75, so a
        // 20 px drag adds 20 × 0.75 × 0.6 = 9 px.
        val progress = 1f - overDrag / maxOverDrag
        val newOverDrag = (overDrag + overscrollDelta.y * progress * OverDragResistance)
            .coerceAtMost(maxOverDrag)
        overDrag = newOverDrag
        // The whole overscroll is reported consumed, including the part the resistance dropped, so
        // none reaches a parent.
        Offset(0f, overscrollDelta.y)
    } else {
        Offset.Zero
    }

    /**
     * Consumes the downward over-drag as soon as the content is dragged back up, before the normal
     * scroll moves the list.
     */
    private fun reduceOverDrag(
        delta: Offset,
        source: NestedScrollSource,
    ): Offset {
        val previous = overDrag
        if (source != NestedScrollSource.UserInput || delta.y >= 0f || previous == 0f) {
            return Offset.Zero
        }
        // E.g. a 30 px pull and a -50 px drag give 0; -30 is consumed and -20 is left for the
        // list.
        val newOverDrag = (previous + delta.y).coerceAtLeast(0f)
        overDrag = newOverDrag
        // Only the part that actually collapsed the over-drag is reported as consumed.
        return Offset(0f, newOverDrag - previous)
    }
}
