/*
 * Picks one font size at which every text in a set fits a given pixel width within its own line
 * limit, so the texts can share that size. chooseFittingFontSize steps down one sp at a time from
 * maxSp and stops at the first size the measure callback accepts. The composable builds that
 * callback from a TextMeasurer. The String overload gives every string the same line limit before
 * delegating.
 */
package com.fensanix.kegel.views.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// Returns the largest size above minSp that passes measure, otherwise minSp without measuring it.
fun chooseFittingFontSize(
    measure: (Int) -> Boolean,
    maxSp: Int,
    minSp: Int,
): Int {
    // For example, maxSp 20 and minSp 12 try 20 down to 13. If maxSp is not above minSp, the range
    // is empty and minSp is returned.
    for (fontSize in maxSp downTo minSp + 1) {
        if (measure(fontSize)) return fontSize
    }
    return minSp
}

@Composable
fun rememberSharedFittingFontSize(
    texts: ImmutableList<FittingText>,
    baseStyle: TextStyle,
    availableWidthPx: Int,
    maxSp: Int,
    minSp: Int,
): TextUnit {
    val textMeasurer = rememberTextMeasurer()
    // The search reruns only when one of these keys changes.
    return remember(
        texts,
        baseStyle,
        availableWidthPx,
        maxSp,
        minSp,
    ) {
        // A size passes only if no text overflows at it. An empty list passes the first size
        // tried.
        chooseFittingFontSize(
            measure = { fontSize ->
                texts.all { fittingText ->
                    !textMeasurer.measure(
                        text = fittingText.text,
                        style = baseStyle.copy(fontSize = fontSize.sp),
                        maxLines = fittingText.maxLines,
                        constraints = Constraints(maxWidth = availableWidthPx),
                    ).hasVisualOverflow
                }
            },
            maxSp = maxSp,
            minSp = minSp,
        ).sp
    }
}

@Composable
fun rememberSharedFittingFontSize(
    texts: ImmutableList<String>,
    baseStyle: TextStyle,
    availableWidthPx: Int,
    maxSp: Int,
    minSp: Int,
    maxLines: Int,
): TextUnit {
    // The wrapped list is rebuilt only when texts or maxLines change.
    val fittingTexts = remember(texts, maxLines) {
        texts.map { text ->
            FittingText(
                text = text,
                maxLines = maxLines,
            )
        }.toImmutableList()
    }

    return rememberSharedFittingFontSize(
        texts = fittingTexts,
        baseStyle = baseStyle,
        availableWidthPx = availableWidthPx,
        maxSp = maxSp,
        minSp = minSp,
    )
}
