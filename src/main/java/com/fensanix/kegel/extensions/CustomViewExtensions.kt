package com.fensanix.kegel.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.R
import com.fensanix.kegel.model.Label
import com.fensanix.kegel.screens.main.allexercises.AllExercisesAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import eightbitlab.com.blurview.BlurView

fun <T : AllExercisesAdapter.ExerciseViewHolder<*>> ViewGroup.create(
    inflater: LayoutInflater,
    createHolder: (View) -> T,
    res: Int
): T {
    // attachToRoot is false; the parent only supplies layout params, since RecyclerView attaches
    // holder views itself.
    val view = inflater.inflate(res, this, false)
    return createHolder(view)
}

fun <T : AllExercisesAdapter.ExerciseViewHolder<*>, VB : ViewBinding> ViewGroup.create(
    inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    createHolder: (VB) -> T
) : T =
    createHolder(inflater(LayoutInflater.from(context), this, false))

/**
 * Attaches to this group unless attachToParent is false.
 */
fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToParent: Boolean = true
): T =
    bindingInflater(LayoutInflater.from(context), this, attachToParent)

fun MaterialButton.disableWithText(@StringRes id: Int) {
    this.text = this.context.getString(id)
    this.isEnabled = false
}

fun MaterialButton.enableWithText(@StringRes id: Int) {
    this.text = this.context.getString(id)
    this.isEnabled = true
}

// Removes the listener from the original observer while it is alive, otherwise from the current one.
private fun disposeOnGlobalLayoutListener(
    oldViewTreeObserver: ViewTreeObserver,
    viewTreeObserver: ViewTreeObserver,
    listener: ViewTreeObserver.OnGlobalLayoutListener
) {
    if (oldViewTreeObserver.isAlive)
        oldViewTreeObserver.removeOnGlobalLayoutListener(listener)
    else
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * Runs action once, on the first global layout after the call, then unregisters. The observer is
 * captured up front because a view's observer can be replaced on attach, and the listener must be
 * removed from the one it was added to.
 */
fun <T : View> T.doOnGlobalLayout(action: (view: T) -> Unit) {
    val oldViewTreeObserver = viewTreeObserver
    oldViewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(this@doOnGlobalLayout)
            // Removal comes after action, so if action throws, the listener stays registered and
            // fires again.
            disposeOnGlobalLayoutListener(
                oldViewTreeObserver,
                viewTreeObserver,
                this
            )
        }
    })
}

fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    root: ViewGroup? = null
) {
    LayoutInflater.from(context).inflate(layoutId, root)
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
    // Fires before the request is queued, not when loading begins.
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
                // Returning false lets Glide still put the error drawable into the view after the
                // callback.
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
                // Returning false lets Glide still set the loaded drawable; the callback only
                // observes.
                return false
            }
        })
        .run {
            // Keep the current image as placeholder while the new one loads
            if(drawable != null
                && !(drawable as BitmapDrawable).bitmap.isRecycled){
                // mutate() keeps the placeholder's state separate from the drawable still shown.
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
    // image holds a drawable resource id as decimal text. Empty skips everything, including
    // doOnSafe; non-numeric text makes toInt() throw.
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
        // NONE hides the view; any other label shows it with its own background and text.
        Label.NONE -> visibility = View.GONE
        else -> {
            visibility = View.VISIBLE
            background = ResourcesCompat.getDrawable(resources, label.background, context.theme)
            setTextId(label.textId)
        }
    }
}

/**
 * Multiplies by the screen density and truncates; 56 at density 2.75 gives 154.
 */
fun Context.toDp(pixel: Int): Int {
    val scale: Float = resources.displayMetrics.density
    return (pixel * scale).toInt()
}

/**
 * A null view returns null and shows nothing.
 */
fun Fragment.showNoInternetSnackBar(view: View?, bottomMargin: Int? = null) =
    view?.let { view ->
        Snackbar.make(view, R.string.poor_internet_connection, LENGTH_LONG).apply {
            setTextColor(getColorInt(R.color.white))
            setBackgroundTint(getColorInt(R.color.dark_grey_blue))
            setActionTextColor(getColorInt(R.color.orange_red))
            setAction(R.string.ok) { dismiss() }
            // A negative translationY lifts the snackbar by bottomMargin pixels; null leaves it in
            // place.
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
            setAction(R.string.ok) { retry() }
            // Always lifts the snackbar by 56 scaled by the density.
            this.view.translationY =
                -this.view.context.toDp(56).toFloat()
        }.let { snackbar ->
            snackbar.show()
        }
    }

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

/**
 * Uses the system density, not that of any app context.
 */
fun Float.dpToPx(): Float = this  * Resources.getSystem().displayMetrics.density

fun BlurView.withBlur(root: ViewGroup){
    this.setupWith(root)
        .setBlurRadius(10f)
        .setBlurAutoUpdate(true)
}

fun BlurView.withoutBlur(root: ViewGroup){
    // Blur stays configured but disabled, with a minimal radius.
    this.setupWith(root)
        .setBlurEnabled(false)
        .setBlurRadius(1f)
}

fun RecyclerView.smoothSnapToPosition(position: Int, snapPreference: Int) {
    // The same snap preference applies to both axes.
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return snapPreference
        }

        override fun getVerticalSnapPreference(): Int {
            return snapPreference
        }
    }

    smoothScroller.targetPosition = position
    // Does nothing when no layout manager is set.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.smoothSnapToStartOfPosition(position: Int) =
    this.smoothSnapToPosition(position, LinearSmoothScroller.SNAP_TO_START)

/**
 * Pads only single characters: 5 gives "05", 12 stays "12", 100 stays "100", -5 stays "-5".
 */
fun Int.toDoubleDigitString() =
    this.toString().let { digit -> if(digit.length < 2) "0$digit" else digit }
