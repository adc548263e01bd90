/*
 * Forwards each string that page JavaScript passes to postMessage straight to the callback given
 * at construction.
 */
package com.fensanix.kegel.common.web.bridge

import android.webkit.JavascriptInterface

internal class KegelAndroidBridge(
    private val onPayloadReceived: (String) -> Unit,
) {
    @JavascriptInterface
    fun postMessage(payload: String) {
        onPayloadReceived(payload)
    }

    companion object {
        const val NAME: String = "KegelAndroidBridge"
    }
}
