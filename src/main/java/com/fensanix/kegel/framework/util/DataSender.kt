/*
 * Launches Android share sheets for plain text or a PNG image. Text goes through an ACTION_SEND
 * intent wrapped in a chooser. Images use ShareCompat's builder, which attaches the URI as a
 * stream. The functions are extensions declared inside the object, so callers need DataSender in
 * scope to use them.
 */
package com.fensanix.kegel.framework.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment

object DataSender {
    private const val TEXT_PLAIN = "text/plain"
    private const val IMAGE_PNG = "image/png"
    @Suppress("UNCHECKED_CAST")
    private fun <I : Intent?> prepareIntent(): I {
        return Intent(Intent.ACTION_SEND) as I
    }

    fun Activity.shareText(content: String, title: String? = null) {
        val shareIntent = prepareIntent<Intent>()
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.type = TEXT_PLAIN
        startActivity(Intent.createChooser(shareIntent, title))
    }

    /**
     * If the fragment has no activity, the safe call skips sharing and the function returns null.
     */
    fun Fragment.shareText(content: String, title: String? = null) =
        this.activity?.shareText(content, title)

    /**
     * The MIME type is always image/png here, whatever the content behind the URI is.
     */
    fun Activity.shareImage(uri: Uri, title: String? = null) {
        ShareCompat.IntentBuilder(this)
            .setType(IMAGE_PNG)
            .addStream(uri)
            .setChooserTitle(title)
            .startChooser()
    }
}
