/*
 * Sends messages to Logcat at debug level, dropping any flagged as debug-only.
 */
package com.fensanix.kegel.common.logs

import android.util.Log

class LogcatLogger : Logger {

    override fun log(message: String, debugOnly: Boolean) {
        // With Logger's default debugOnly of true, a plain log(message) prints nothing.
        if (!debugOnly) Log.d("Kegel->", message)
    }
}
