/*
 * Implements ResourceManager on top of a Context. Colors and raw resources come straight from its
 * Resources, and strings are read through a temporary context set to another locale. Image caching
 * goes through a Context extension and Glide. The two suspend methods turn callback results into
 * return values, and each guards with a flag so its continuation is resumed only once.
 */
package com.fensanix.kegel.framework.managers

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.fensanix.kegel.extensions.cacheImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.InputStream
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

class ResourceManagerImpl(private val context: Context) :
    ResourceManager {

    override fun getColor(id: Int): Int =
        ContextCompat.getColor(context, id)

    override fun getLocalizedString(resId: Int, locale: Locale): String {
        // The configuration is copied so the app's own context keeps its locale. Only the derived
        // context reads strings in the requested locale.
        val conf = Configuration(context.resources.configuration)
        conf.setLocale(locale)
        val localizedContext = context.createConfigurationContext(conf)
        return localizedContext.getString(resId)
    }

    override fun cacheImage(
            imageUrl: String,
            alsoWithBlur: Boolean,
            onEndCallBack: ((Boolean) -> Unit)?,
    ) {
        context.cacheImage(imageUrl, alsoWithBlur, onEndCallBack)
    }

    /**
     * This calls the callback overload without blur and returns whatever Boolean the callback
     * first receives. Later callbacks are ignored, and the call suspends until the first one
     * arrives.
     */
    override suspend fun cacheImage(imageUrl: String): Boolean =
        suspendCoroutine { continuation ->
            var isResumed = false
            cacheImage(imageUrl) { isCanceled ->
                if (!isResumed) {
                    isResumed = true
                    continuation.resume(isCanceled)
                }
            }
        }

    /**
     * Glide is asked for the image from cache only, so a miss surfaces as a load failure and
     * yields false, while a hit yields true. No network fetch is made.
     */
    override suspend fun isImageCached(imageUrl: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            var isResumed = false
            Glide.with(context)
                .load(imageUrl)
                .onlyRetrieveFromCache(true)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                    ): Boolean {
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(false)
                            continuation.cancel()
                        }
                        // Returning false lets Glide go on with its normal handling of the result.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                    ): Boolean {
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(true)
                            continuation.cancel()
                        }
                        return false
                    }
                })
                .preload()
        }

    /**
     * A full Bitmap is decoded from the resource on each call, and nothing is cached here.
     */
    override fun decodeResource(id: Int): Bitmap =
        BitmapFactory.decodeResource(context.resources, id)

    override fun openRawResource(id: Int): InputStream =
        context.resources.openRawResource(id)
}
