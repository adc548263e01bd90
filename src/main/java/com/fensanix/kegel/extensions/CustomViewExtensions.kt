/*
 * Extension helpers for common UI chores: switching a button's label and enabled state together,
 * loading images into an ImageView through Glide with optional callbacks, showing or hiding a
 * label chip on a TextView, and styling and showing Snackbars from a Fragment. The image loaders
 * start a Glide request tied to the view's context and let Glide set the result or the error
 * drawable. The Snackbar helpers share one colour scheme and do nothing when given a null view.
 */
package com.fensanix.kegel.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.fensanix.kegel.R
import com.fensanix.kegel.model.Label
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG

/**
 * The string is resolved through the button's own context, so the id must exist in that context's
 * resources; enableWithText is the counterpart that turns the button back on.
 */
fun MaterialButton.disableWithText(@StringRes id: Int) {
    this.text = this.context.getString(id)
    this.isEnabled = false
}

fun MaterialButton.enableWithText(@StringRes id: Int) {
    this.text = this.context.getString(id)
    this.isEnabled = true
}

@SuppressLint("CheckResult")
fun ImageView.loadImageUrl(
    url: String,
    doOnError: () -> Unit,
    doOnComplete: () -> Unit
) {
    Glide.with(context)
        .load(url)
        .priority(Priority.HIGH)
        .addListener(doOnError, doOnComplete)
        .into(this)
}

@SuppressLint("CheckResult")
fun ImageView.loadStoryImageFromUrl(
    url: String,
    @DrawableRes errorPlaceholder: Int = R.drawable.bg_temp,
    doOnStart:(() -> Unit)? = null,
    doOnComplete:(() -> Unit)? = null,
    doOnError:(() -> Unit)? = null
) {
    // Runs before the request is built, so a caller can show a loading state even when the image
    // then arrives straight from cache.
    doOnStart?.invoke()
    Glide.with(context)
        .load(url)
        .priority(Priority.HIGH)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                doOnError?.invoke()
                // Returning false lets Glide go on to show the error drawable set below; the
                // callback only observes the failure.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                doOnComplete?.invoke()
                // False again, so Glide still sets the loaded drawable on the view itself.
                return false
            }
        })
        .run {
            // Keep the current image as placeholder while the new one loads
            if(drawable != null
                && (drawable as? BitmapDrawable)?.bitmap?.isRecycled != true){
                // A recycled bitmap cannot be drawn, so that case gets no placeholder. The copy is
                // built from the constant state and mutated, so changes to it don't touch the
                // drawable being replaced. With no constant state, the placeholder becomes null.
                placeholder(drawable.constantState?.newDrawable()?.mutate())
            } else this
        }
        .error(errorPlaceholder)
    .into(this)
}

fun ImageView.setDrawableSafe(@DrawableRes drawableId: Int) {
    Glide.with(context)
        .load(drawableId)
        .into(this)
}

@SuppressLint("CheckResult")
fun ImageView.setDrawableSafe(
    image: String,
    context: Context,
    doOnSafe: () -> Unit = {}
) {
    // The string holds a drawable resource id as decimal text. Empty text leaves the view
    // untouched and skips doOnSafe, while non-numeric text makes toInt throw. The theme comes from
    // the passed context, but the resources come from the view.
    if (image.isNotEmpty()) {
        setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                image.toInt(),
                context.theme
            )
        )
        doOnSafe()
    }
}

fun TextView.setWithLabel(label: Label) {
    when (label) {
        // NONE only hides the view and leaves its old background and text in place. Any other
        // label shows the view and applies that label's background and text.
        Label.NONE -> visibility = View.GONE
        else -> {
            visibility = View.VISIBLE
            background = ResourcesCompat.getDrawable(resources, label.background, context.theme)
            setTextId(label.textId)
        }
    }
}

/**
 * With a null view nothing is shown and the expression yields null. bottomMargin is used as given:
 * 80 sets translationY to -80, lifting the bar 80 units above its normal spot.
 */
fun Fragment.showNoInternetSnackBar(view: View?, bottomMargin: Int? = null) =
    view?.let { view ->
        Snackbar.make(view, R.string.poor_internet_connection, LENGTH_LONG).apply {
            setTextColor(getColorInt(R.color.white))
            setBackgroundTint(getColorInt(R.color.dark_grey_blue))
            setActionTextColor(getColorInt(R.color.orange_red))
            setAction(R.string.ok) { dismiss() }
            bottomMargin?.let {
                this.view.translationY =
                    -it.toFloat()
            }
        }.let { snackbar ->
            snackbar.show()
        }
    }

fun Fragment.showRetryPurchaseSnackBar(view: View?, retry: () -> Unit) =
    view?.let { view ->
        Snackbar.make(view, R.string.restore_purchases, LENGTH_LONG).apply {
            setTextColor(getColorInt(R.color.white))
            setBackgroundTint(getColorInt(R.color.dark_grey_blue))
            setActionTextColor(getColorInt(R.color.orange_red))
            // Unlike the other two helpers, the action runs retry instead of just dismissing the
            // bar.
            setAction(R.string.ok) { retry() }
            // The lift is always toDp(56); no caller margin is taken.
            this.view.translationY =
                -this.view.context.toDp(56).toFloat()
        }.let { snackbar ->
            snackbar.show()
        }
    }

/**
 * Same styling and margin handling as showNoInternetSnackBar; only the message differs.
 */
fun Fragment.showNothingToRestoreSnackBar(view: View?, bottomMargin: Int? = null) =
    view?.let { view ->
        Snackbar.make(view, R.string.nothing_to_restore, LENGTH_LONG).apply {
            setTextColor(getColorInt(R.color.white))
            setBackgroundTint(getColorInt(R.color.dark_grey_blue))
            setActionTextColor(getColorInt(R.color.orange_red))
            setAction(R.string.ok) { dismiss() }
            bottomMargin?.let {
                this.view.translationY =
                    -it.toFloat()
            }
        }.let { snackbar ->
            snackbar.show()
        }
    }
