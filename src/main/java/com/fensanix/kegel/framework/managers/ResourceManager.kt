/*
 * Declares access to colors, locale-specific strings, raw resources and image caching, so callers
 * need no Context of their own.
 */
package com.fensanix.kegel.framework.managers

import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.io.InputStream
import java.util.Locale

interface ResourceManager {
    fun getColor(@ColorRes id: Int): Int
    fun getLocalizedString(@StringRes resId: Int, locale: Locale = Locale.ENGLISH): String
    /**
     * This is the callback form of image caching. The suspend overload below takes no blur flag.
     */
    fun cacheImage(
            imageUrl: String,
            alsoWithBlur: Boolean = false,
            onEndCallBack: ((Boolean) -> Unit)? = null,
    )
    suspend fun cacheImage(imageUrl: String): Boolean
    suspend fun isImageCached(imageUrl: String): Boolean
    fun decodeResource(@RawRes id: Int): Bitmap
    fun openRawResource(@RawRes id: Int): InputStream
}
