/*
 * Holds a shareable image, either as a raw resource id or as a Bitmap.
 */
package com.fensanix.kegel.screens.course.practice

import android.graphics.Bitmap

sealed class ShareImageDate {

    class ResourceRawImage(val rawId: Int) : ShareImageDate()
    class BitmapImage(val bitmap: Bitmap) : ShareImageDate()
}
