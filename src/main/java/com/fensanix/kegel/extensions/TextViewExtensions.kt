/*
 * Kotlin extensions for TextView that clear its text, set it from a string resource, swap it
 * through a fade-out and fade-in, and copy it using a Context clipboard extension.
 */
package com.fensanix.kegel.extensions

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.clearText() {
    text = ""
}

fun TextView.setTextId(@StringRes resId: Int) {
    text = resources.getString(resId)
}

/**
 * doOnStart runs at once, before fadeOutAnimation is called. The new text is assigned only in the
 * fade-in's start callback, after doOnFadedOut, so the view never shows it while fading out.
 * Inside the lambdas, the parameter text shadows the TextView property.
 */
fun TextView.setTextWithAnimation(
    text: String,
    duration: Long = 300,
    doOnStart: ((View) -> Unit)? = null,
    doOnFadedOut: ((View) -> Unit)? = null,
    doOnComplete: ((View) -> Unit)? = null
): ViewPropertyAnimator =
    doOnStart?.run { this(this@setTextWithAnimation) }.run {
        this@setTextWithAnimation.fadeOutAnimation(
            duration = duration
        ) {
            doOnFadedOut?.run { this(this@setTextWithAnimation) }
            this@setTextWithAnimation.fadeInAnimation(
                duration = duration,
                doOnStart = { this@setTextWithAnimation.text = text },
                doOnComplete = { doOnComplete?.run { this(this@setTextWithAnimation) } }
            )
        }
    }

fun TextView.copyToClipboard() = context.copyToClipboard(text = text)
