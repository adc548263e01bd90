package com.fensanix.kegel.framework.util

import android.content.Context

/**
 * Width of the display in px, in the current orientation.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/**
 * Height of the display in px, in the current orientation.
 */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
