package com.fensanix.kegel.common.logs

/**
 * Every message passed to log is discarded, so nothing gets logged.
 */
class LogcatDebugLogger : Logger {
    override fun log(message: String, debugOnly: Boolean) {
        // No-op: messages are discarded.
    }
}
