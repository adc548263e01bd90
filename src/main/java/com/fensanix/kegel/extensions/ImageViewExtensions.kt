/*
 * Loads images and video frames into ImageViews through Glide and preloads images into its cache.
 * The plain and blurred loads share one blur option and one listener factory. This keeps cached
 * blurred images and shown blurred images built from the same settings, and lets every loader
 * report success or failure through optional callbacks.
 */
package com.fensanix.kegel.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Radius and sampling of the blurred image backgrounds; cacheImage(alsoWithBlur = true) caches the
 * same variant that loadUrlWithCallbacks(isBlur = true) shows.
 */
private const val BLUR_RADIUS = 25
private const val BLUR_SAMPLING = 3

private const val ASSET_URI_PREFIX = "file:///android_asset/"

/**
 * A getter rather than a stored value, so each access builds fresh RequestOptions with a new
 * BlurTransformation from the same two constants.
 */
private val blurOptions: RequestOptions
    get() = RequestOptions.bitmapTransform(BlurTransformation(BLUR_RADIUS, BLUR_SAMPLING))

/**
 * Shared by every loader here. It turns the two optional callbacks into a RequestListener, and a
 * null callback is simply skipped.
 */
private fun drawableListener(
    onReady: (() -> Unit)?,
    onFailed: (() -> Unit)?
) = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onFailed?.invoke()
        // false lets Glide still put the error drawable into the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onReady?.invoke()
        // false lets Glide still set the drawable; the callback only observes.
        return false
    }
}

/**
 * For requests built elsewhere. addListener adds to any listeners already set, whereas listener(),
 * used below, replaces them.
 */
internal fun RequestBuilder<Drawable>.addListener(
    doOnError: () -> Unit,
    doOnComplete: () -> Unit
): RequestBuilder<Drawable> = addListener(drawableListener(onReady = doOnComplete, onFailed = doOnError))

/**
 * isBlur shows the blurred variant (the insight lists pass isViewed here).
 */
fun ImageView.loadUrl(url: String?, isBlur: Boolean = false) {
    // Glide.with(this) ties the request to the view, so a new load into the same view replaces the
    // pending one.
    Glide.with(this)
        .load(url)
        .let { request -> if (isBlur) request.apply(blurOptions) else request }
        .into(this)
}

/**
 * Loads url into the view. isBlur shows the blurred variant; requestBuilder can change the request
 * (for example dontTransform()); onResourceReady and onLoadFailed report the outcome.
 */
fun ImageView.loadUrlWithCallbacks(
    url: String?,
    isBlur: Boolean = false,
    requestBuilder: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = { this },
    onResourceReady: (() -> Unit)? = null,
    onLoadFailed: (() -> Unit)? = null
) {
    // The blur is applied before requestBuilder, so the caller's changes act on top of it. For
    // example, dontTransform() drops all transformations and so removes the blur.
    Glide.with(this)
        .load(url)
        .let { request -> if (isBlur) request.apply(blurOptions) else request }
        .requestBuilder()
        .listener(drawableListener(onResourceReady, onLoadFailed))
        .into(this)
}

/**
 * There is no failure callback; onLoaded runs only when the drawable is ready.
 */
fun ImageView.loadDrawable(@DrawableRes drawableId: Int, onLoaded: (() -> Unit)? = null) {
    Glide.with(this)
        .load(drawableId)
        .listener(drawableListener(onLoaded, null))
        .into(this)
}

/**
 * Shows the first frame of a video shipped in assets. videoFileName is a path inside assets or a
 * file:///android_asset/ uri.
 */
fun ImageView.loadVideoThumbnailFromAssets(videoFileName: String) {
    val uri = if (videoFileName.startsWith(ASSET_URI_PREFIX)) videoFileName else ASSET_URI_PREFIX + videoFileName
    // asBitmap with frame(0) asks Glide's video decoder for the frame at time zero, in
    // microseconds.
    Glide.with(this)
        .asBitmap()
        .load(Uri.parse(uri))
        .frame(0)
        .into(this)
}

/**
 * Downloads imageUrl into Glide's cache without showing it, and with alsoWithBlur its blurred
 * variant too. onEndCallBack gets true when everything is cached and false on the first failure.
 */
fun Context.cacheImage(
    imageUrl: String,
    alsoWithBlur: Boolean = false,
    onEndCallBack: ((Boolean) -> Unit)? = null
) {
    // Uses the application context so the preload is not tied to the lifecycle of an activity that
    // may finish first.
    val appContext = applicationContext
    // Each preload fetches into the cache with no target; the listener turns success into
    // onDone(true) and failure into onDone(false).
    val preload = { options: RequestOptions?, onDone: (Boolean) -> Unit ->
        Glide.with(appContext)
            .load(imageUrl)
            .let { request -> if (options != null) request.apply(options) else request }
            .listener(drawableListener(onReady = { onDone(true) }, onFailed = { onDone(false) }))
            .preload()
    }
    // The blurred variant is fetched only after the plain one succeeds. With alsoWithBlur true, a
    // plain success followed by a blur failure reports false, and a plain failure reports false
    // without trying the blur.
    preload(null) { isLoaded ->
        if (isLoaded && alsoWithBlur) {
            preload(blurOptions) { isBlurLoaded -> onEndCallBack?.invoke(isBlurLoaded) }
        } else {
            onEndCallBack?.invoke(isLoaded)
        }
    }
}
