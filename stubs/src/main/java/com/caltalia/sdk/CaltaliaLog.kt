// Stand-in for the Caltalia billing SDK's logger (CaltaliaPlatform): writes to logcat only.
package com.caltalia.sdk

import android.util.Log

object CaltaliaLog {
    private const val TAG = "Caltalia"

    fun logE(message: String) {
        Log.e(TAG, message)
    }
}
