/*
 * Text helpers. Some style or make clickable the first occurrence of a substring in a
 * SpannableString. Others are small string utilities and an HTML conversion. linkify turns the
 * links that Linkify finds into clickable Compose AnnotatedString links.
 */
package com.fensanix.kegel.extensions

import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import java.util.Locale

/**
 * A color of 0 means no color span is added.
 */
fun String.getClickableSpan(
    toSpan: String,
    color: Int = 0,
    isHavingUnderline: Boolean = true,
    shouldBeBold: Boolean = false,
    clickEvent: (View) -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            // Cancels pending input events such as a long press, so they do not follow the click.
            v.cancelPendingInputEvents()
            clickEvent(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The base call applies the link color and underline; this only removes the underline
            // when asked.
            if (!isHavingUnderline) {
                ds.isUnderlineText = false
            }
            if (shouldBeBold) {
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    // toSpan must occur in the string, and only its first occurrence is spanned. For example,
    // "Read Privacy" with "Privacy" spans 5 to 12.
    val privacyIndex: Int = this.indexOf(toSpan)
    val privacyEndIndex: Int = privacyIndex + toSpan.length

    val spannableString = SpannableString(this)
    spannableString.setSpan(
        clickableSpan,
        privacyIndex,
        privacyEndIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Without a color span, the text keeps the link color set in updateDrawState.
    if (color != 0) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            privacyIndex,
            privacyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

fun String.getSpannableString(
    toSpan: String,
    color: Int = 0,
    shouldBeBold: Boolean = false
): SpannableString {
    // The same first-occurrence range rule as getClickableSpan applies, and toSpan must be
    // present.
    val privacyIndex: Int = this.indexOf(toSpan)
    val privacyEndIndex: Int = privacyIndex + toSpan.length

    val spannableString = SpannableString(this)

    // With both options left at their defaults, the string comes back with no spans.
    if (shouldBeBold) {
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            privacyIndex,
            privacyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (color != 0) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            privacyIndex,
            privacyEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * Returns the text after the last slash, or the whole string when there is none; for example,
 * "a/b/c.mp3" gives "c.mp3".
 */
fun String.toUrlFileName(): String {
    return substringAfterLast("/")
}

/**
 * The vararg form only applies with zero or several arguments: "a".plus("b", "c") gives "abc",
 * while a single argument resolves to the member String.plus.
 */
fun String.plus(vararg strings: String): String {
    return this + strings.joinToString("")
}

/**
 * Only an empty string is replaced; a blank one such as " " is kept.
 */
fun String.orIfEmpty(string: String): String {
    return if (this.isEmpty()) string else this
}

fun String.toHtmlSpan(): Spanned {
    // Legacy mode separates block elements with two newlines.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Uppercases only the first character with the root locale, so the result does not depend on the
 * device language. For example, "kegel" gives "Kegel", and an empty string is returned unchanged.
 */
fun String.capitalize(): String {
    return replaceFirstChar { it.uppercase(Locale.ROOT) }
}

fun String.linkify(mask: Int, linkStyle: SpanStyle, onClick: (Uri) -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply {
        // The builder holds exactly the original text, so span offsets from the SpannableString
        // copy line up with it.
        append(this@linkify)
        val spanString = SpannableString(this@linkify)
        // Linkify adds URLSpans only for the kinds selected by mask. Each span then becomes a
        // clickable link over the same range, and that link parses the span's url into a Uri for
        // onClick.
        Linkify.addLinks(spanString, mask)
        spanString.getSpans(0, spanString.length, URLSpan::class.java).forEach { span ->
            addLink(
                LinkAnnotation.Clickable(
                    tag = "URL",
                    linkInteractionListener = {
                        onClick(Uri.parse(span.url))
                    },
                    styles = TextLinkStyles(style = linkStyle)
                ),
                start = spanString.getSpanStart(span),
                end = spanString.getSpanEnd(span)
            )
        }
    }.toAnnotatedString()
