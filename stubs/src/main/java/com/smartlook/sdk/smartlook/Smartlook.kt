// Stand-in for the Smartlook session recording SDK (com.smartlook.sdk.smartlook.Smartlook,
// com.smartlook.android:smartlook, not served): keeps the key and user id it is given and records nothing.
package com.smartlook.sdk.smartlook

object Smartlook {
    @Volatile
    var isRecording: Boolean = false
        private set

    @Volatile
    var userIdentifier: String? = null
        private set

    @JvmStatic
    fun setupAndStartRecording(apiKey: String) {
        // apiKey is ignored and nothing is recorded; only the flag is set.
        isRecording = true
    }

    @JvmStatic
    fun setUserIdentifier(identifier: String?) {
        userIdentifier = identifier
    }
}
