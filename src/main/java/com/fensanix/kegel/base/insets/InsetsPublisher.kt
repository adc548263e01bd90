/*
 * Write side of the insets holder, taking raw platform insets.
 */
package com.fensanix.kegel.base.insets

import androidx.core.view.WindowInsetsCompat

interface InsetsPublisher {
    fun publishInsets(insets: WindowInsetsCompat)
}
