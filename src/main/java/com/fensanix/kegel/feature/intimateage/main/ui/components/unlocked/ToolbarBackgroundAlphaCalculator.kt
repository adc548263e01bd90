/*
 * Maps a list's scroll position to a toolbar background alpha that rises from 0 to 1 as the video
 * section scrolls away.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import kotlin.math.pow

private const val ToolbarBackgroundEaseInPower = 3f

fun calculateToolbarBackgroundAlpha(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    videoSectionHeightPx: Int,
    toolbarHeightPx: Int,
): Float {
    if (videoSectionHeightPx <= 0 || toolbarHeightPx <= 0) return 0f

    // Once any item after the first is on top, the video section is gone, so the background is
    // fully opaque.
    if (firstVisibleItemIndex > 0) return 1f

    // For example, with video 600 and toolbar 100 the fade starts at offset 400; offset 450 gives
    // 0.5 linear, which eases to 0.125.
    val overlapOffset = videoSectionHeightPx - toolbarHeightPx * 2
    val linearProgress = ((firstVisibleItemScrollOffset - overlapOffset).toFloat() / toolbarHeightPx)
        .coerceIn(0f, 1f)

    // Ease-in (power 3): the fade starts slowly, then accelerates as the user scrolls.
    return linearProgress.pow(ToolbarBackgroundEaseInPower)
}
