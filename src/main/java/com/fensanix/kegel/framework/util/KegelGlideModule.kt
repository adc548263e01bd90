/*
 * Configures Glide's disk cache as a 1 GiB LRU cache in a named subfolder of the app's cache
 * directory. The annotation makes Glide's annotation processor use this module, and the generated
 * API is named "Glide".
 */
package com.fensanix.kegel.framework.util

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule(glideName = "Glide")
class KegelGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(
            DiskLruCacheFactory(
                context.cacheDir.path,
                DISK_CACHE_DIRECTORY,
                DISK_CACHE_SIZE
            )
        )
    }
}

/**
 * 1024 × 1024 × 1024 = 1,073,741,824 bytes. The L suffix makes the product a Long.
 */
private const val DISK_CACHE_SIZE = 1024 * 1024 * 1024L
private const val DISK_CACHE_DIRECTORY = "app_cache_directory"
