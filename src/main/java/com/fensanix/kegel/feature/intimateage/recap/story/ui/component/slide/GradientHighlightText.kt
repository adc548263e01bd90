/*
 * Paints part of a title with a gradient brush. findHighlightRanges chooses the part: with no
 * percent it is a plain match of the needle; otherwise it is the number token found by
 * findPercentRange, extended word by word while each following word is in the needle's word set.
 * GradientHighlightText caches the annotated string on all inputs except baseStyle and applies the
 * accent over each returned range, of which there is at most one.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import java.util.Locale

private const val PERCENT_SIGN = '%'
private const val SPACE = ' '

/**
 * Without a percent, highlights the first occurrence of [wordNeedle].
 * With a percent, highlights the percent token plus the directly following
 * words of [title] that also appear in [wordNeedle] (case-insensitive).
 */
fun findHighlightRanges(
    title: String,
    wordNeedle: String,
    percent: Int?,
): List<IntRange> {
    if (percent == null) {
        // An empty needle yields no range, because indexOf with an empty string returns 0 and
        // would give an empty highlight.
        val index = if (wordNeedle.isEmpty()) -1 else title.indexOf(wordNeedle)
        return if (index >= 0) listOf(index until index + wordNeedle.length) else emptyList()
    }
    // If the number is not in the title, nothing is highlighted, even when the needle text itself
    // appears.
    val percentRange = findPercentRange(title, percent) ?: return emptyList()
    val allowedWords =
        wordNeedle
            .split(SPACE)
            .filter { !it.isBlank() }
            .map { it.lowercase(Locale.ROOT) }
            .toSet()
    // end is exclusive. For "You scored 42 % better today" with percent 42 and needle "better",
    // the token covers indices 11 until 15. The loop then adds "better" (ending at 22) and stops
    // at "today", so the result is 11 until 22.
    var end = percentRange.last + 1
    var cursor = end
    while (cursor < title.length) {
        while (cursor < title.length && title[cursor].isWhitespace()) {
            cursor += 1
        }
        if (cursor >= title.length) break
        var wordEnd = cursor
        while (wordEnd < title.length && !title[wordEnd].isWhitespace()) {
            wordEnd += 1
        }
        val word = title.substring(cursor, wordEnd).lowercase(Locale.ROOT)
        // Words are compared whole, punctuation included, so "better." does not match "better".
        // The first non-matching word stops the extension.
        if (!allowedWords.contains(word)) break
        end = wordEnd
        cursor = end
    }
    return listOf(percentRange.first until end)
}

/**
 * Takes the first occurrence of the digits, then absorbs one optional whitespace and an optional
 * '%'. The range can therefore be the digits alone.
 */
private fun findPercentRange(title: String, percent: Int): IntRange? {
    val token = percent.toString()
    val start = title.indexOf(token)
    if (start < 0) return null
    var end = start + token.length
    if (end < title.length && title[end].isWhitespace()) {
        end += 1
    }
    if (end < title.length && title[end] == PERCENT_SIGN) {
        end += 1
    }
    return start until end
}

@Composable
internal fun GradientHighlightText(
    text: String,
    wordNeedle: String,
    percent: Int?,
    baseStyle: TextStyle,
    accentBrush: Brush,
    accentSpanStyle: SpanStyle,
    modifier: Modifier = Modifier,
) {
    val annotated =
        remember(text, wordNeedle, percent, accentBrush, accentSpanStyle) {
            // The brush replaces any brush already set in accentSpanStyle.
            val accentStyle = accentSpanStyle.copy(brush = accentBrush)
            buildAnnotatedString {
                append(text)
                // addStyle takes an exclusive end, so the inclusive IntRange's last gets +1.
                findHighlightRanges(text, wordNeedle, percent).forEach { range ->
                    addStyle(accentStyle, range.first, range.last + 1)
                }
            }
        }
    Text(
        text = annotated,
        style = baseStyle,
        modifier = modifier,
    )
}
