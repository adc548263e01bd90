/*
 * Single-method fun interface, so a lambda can implement it; returns clipboard text or null.
 */
package com.fensanix.kegel.common.sdk.clipboard

fun interface ClipboardManager {
    fun extractTextOrNullFromClipboard(): String?
}
