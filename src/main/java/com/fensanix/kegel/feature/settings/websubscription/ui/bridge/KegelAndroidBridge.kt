/*
 * Exposes postMessage to JavaScript in a WebView and hands each posted string, unchanged, to the
 * callback given at construction.
 */
package com.fensanix.kegel.feature.settings.websubscription.ui.bridge

import android.webkit.JavascriptInterface

class KegelAndroidBridge(private val onPayloadReceived: (String) -> Unit) {

    @JavascriptInterface
    fun postMessage(payload: String) {
        onPayloadReceived(payload)
    }

    companion object {
        const val NAME = "KegelAndroidBridge"
    }
}
