package com.fensanix.kegel.api.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

/**
 * Our handler reports uncaught exceptions to Firebase crash handler (Crashlytics),
 * but skips reporting exceptions which occur due to malformed json.
 * Class chains as an exception handler of Thread.UncaughtExceptionHandler.
 * After we report an exception - we call original's handler.
 *
 * @property originalHandler of type Thread.UncaughtExceptionHandler.
 *
 * @constructor Creates our handler.
 */
class FirebaseExceptionHandler(
    private val originalHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    /**
     * Only the top-level type is checked. A JSON exception wrapped as the cause of another
     * exception is still reported.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (shouldReportException(throwable)) {
            FirebaseCrashlytics
                .getInstance()
                .recordException(throwable)
        }

        // Called after recording so the previous handler's behaviour, such as ending the process,
        // still happens. With no previous handler, nothing more is done.
        originalHandler?.uncaughtException(thread, throwable)
    }

    /**
     * Skip malformed json, so we don't log exceptions
     * from [JsonSyntaxException], [MalformedJsonException].
     *
     * @param throwable that occurred.
     * @return true if we should report an issue and false if not.
     */
    private fun shouldReportException(throwable: Throwable): Boolean =
        throwable !is MalformedJsonException &&
            throwable !is JsonSyntaxException
}
