/*
 * Process-wide helpers: a logger that does nothing, fresh IO coroutine scopes, a guard for two
 * nullable values, and the system's first locale.
 */
package com.fensanix.kegel.extensions

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

// Logging is disabled; the message is discarded.
fun log(text: String) {
}

/**
 * Each read builds a new scope, and a failing child cancels its siblings, unlike supervisorScope.
 */
val scope: CoroutineScope
    get() = CoroutineScope(Job() + Dispatchers.IO)

val supervisorScope: CoroutineScope
    get() = CoroutineScope(SupervisorJob() + Dispatchers.IO)

inline fun <T, U, R> doIfAllNotNull(
    it1: T?,
    it2: U?,
    block: (it1: T, it2: U) -> R
) {
    // Nothing runs if either value is null, and the block's result is discarded.
    if (it1 != null && it2 != null) {
        block.invoke(it1, it2)
    }
}

val currentLocale: Locale
    get() = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
