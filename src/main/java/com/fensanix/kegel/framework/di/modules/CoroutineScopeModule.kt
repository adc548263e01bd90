/*
 * Provides one application-wide CoroutineScope through Koin under the APP_COROUTINE_SCOPE name.
 * The scope runs on Dispatchers.Default with a SupervisorJob, so one failing child does not cancel
 * the scope or its siblings. Uncaught failures go to the handler, which forwards them to
 * Crashlytics.
 */
package com.fensanix.kegel.framework.di.modules

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val APP_COROUTINE_SCOPE = "APP_COROUTINE_SCOPE"

// Reports uncaught coroutine failures, except cancellations, to Crashlytics
private val exceptionHandler = object : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way a coroutine stops, not a crash, so it is not recorded.
        if (exception is CancellationException) return
        registerCoroutineException(exception)
    }
}

private val appScope = CoroutineScope(
    context = SupervisorJob() +
            Dispatchers.Default +
            CoroutineName(APP_COROUTINE_SCOPE) +
            exceptionHandler
)

val coroutineScopeModule = module {
    // single hands out the same top-level scope object on every injection.
    single(named(APP_COROUTINE_SCOPE)) { appScope }
}

private fun registerCoroutineException(e: Throwable) {
    Firebase.crashlytics.recordException(e)
}
