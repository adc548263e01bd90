/*
 * Bundles a name, a Bitmap and a path string into one value.
 */
package com.fensanix.kegel.model

import android.graphics.Bitmap

data class InternalStorageImage(
    val name: String,
    val bmp: Bitmap,
    val path: String
)
