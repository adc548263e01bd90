/*
 * Shows a message that, when collapsed, is cut to a line limit and ends with an ellipsis and a
 * colored "more" label, and shows in full when expanded. The composable records its laid-out
 * width. collapsedDisplayText measures the plain text at that width and, only on overflow, passes
 * the end of the last allowed line to collapseToFit. collapseToFit steps back one character at a
 * time, re-measuring each candidate, until text, ellipsis and label fit. Size changes animate, so
 * toggling expansion grows or shrinks smoothly.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

@Composable
fun IntimateAgeExpandableText(
    text: String,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    collapsedMaxLines: Int = COLLAPSED_MAX_LINES,
) {
    val more = stringResource(R.string.more_text)
    val textMeasurer = rememberTextMeasurer()
    // Stays 0 until the first layout reports a width. Until then the text is shown untrimmed,
    // clipped only by maxLines.
    var maxWidthPx by remember { mutableIntStateOf(0) }

    // Width is a key, so a new width reruns the trimming measurement.
    val display = remember(text, expanded, maxWidthPx, collapsedMaxLines, more) {
        if (expanded) {
            AnnotatedString(text)
        } else {
            collapsedDisplayText(
                text = text,
                maxWidthPx = maxWidthPx,
                maxLines = collapsedMaxLines,
                more = more,
                textMeasurer = textMeasurer,
            )
        }
    }

    Text(
        text = display,
        color = AppColors.whiteF6F8FC.copy(alpha = MESSAGE_ALPHA),
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines,
        style = MessageTextStyle,
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { maxWidthPx = it.width }
            .animateContentSize(animationSpec = ExpandAnimationSpec),
    )
}

private fun collapsedDisplayText(
    text: String,
    maxWidthPx: Int,
    maxLines: Int,
    more: String,
    textMeasurer: TextMeasurer,
): AnnotatedString {
    val plainText = AnnotatedString(text)
    if (maxWidthPx <= 0) return plainText

    val layout = textMeasurer.measure(
        text = plainText,
        style = MessageTextStyle,
        overflow = TextOverflow.Clip,
        maxLines = maxLines,
        constraints = Constraints(maxWidth = maxWidthPx),
    )
    // Text that fits within the line limit needs no label and is returned unchanged.
    if (!layout.hasVisualOverflow) return plainText

    val lastVisibleLine = maxLines - 1
    val cutoffOffset = layout.getLineEnd(lastVisibleLine, visibleEnd = true)
    return collapseToFit(
        text = text,
        initialCutoff = cutoffOffset,
        maxWidthPx = maxWidthPx,
        maxLines = maxLines,
        more = more,
        textMeasurer = textMeasurer,
    )
}

// Shortens the text one character at a time until it fits together with the ellipsis and the "more" label.
private fun collapseToFit(
    text: String,
    initialCutoff: Int,
    maxWidthPx: Int,
    maxLines: Int,
    more: String,
    textMeasurer: TextMeasurer,
): AnnotatedString {
    // Starting at the last visible line's end, the first candidate is too long by about the width
    // of the ellipsis and label.
    var cutoff = initialCutoff.coerceIn(0, text.length)
    while (cutoff > 0) {
        // Trailing spaces are dropped so the ellipsis attaches to the last word.
        val candidateText = text.take(cutoff).trimEnd().toString()
        val candidate = collapsedText(candidateText, more)
        val candidateLayout = textMeasurer.measure(
            text = candidate,
            style = MessageTextStyle,
            overflow = TextOverflow.Clip,
            maxLines = maxLines,
            constraints = Constraints(maxWidth = maxWidthPx),
        )
        if (!candidateLayout.hasVisualOverflow) return candidate
        cutoff--
    }
    // If no prefix fits, only the ellipsis and label are shown.
    return collapsedText("", more)
}

/**
 * Only the label gets the violet span; the visible text and the ellipsis keep the Text color.
 */
private fun collapsedText(visiblePart: String, more: String): AnnotatedString = buildAnnotatedString {
    append(visiblePart)
    append(ELLIPSIS)
    withStyle(SpanStyle(color = AppColors.violet7394E0)) {
        append(more)
    }
}

private const val ELLIPSIS = "..."
/**
 * Used by the Text and by every measurement. If the two differed, the measured cutoff would not
 * match what is drawn.
 */
private val MessageTextStyle = TextStyle(
    fontSize = Dimens.sp14,
    fontWeight = FontWeight.Normal,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.14).sp,
    lineHeight = Dimens.sp21,
)
/**
 * The same limit goes to the measurements and to Text's maxLines, so both cut at the same line.
 */
private const val COLLAPSED_MAX_LINES = 4
private const val MESSAGE_ALPHA = 0.5f
private const val EXPAND_ANIMATION_DURATION_MS = 300
private val ExpandAnimationSpec: FiniteAnimationSpec<IntSize> = tween(durationMillis = EXPAND_ANIMATION_DURATION_MS)
