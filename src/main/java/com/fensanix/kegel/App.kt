/*
 * Brings up the Koin graph and then starts the process-wide work that depends on it. onCreate
 * records the instance and restarts Koin. Nothing is resolved with get until modules(appModule)
 * has run, because every get reads the graph just started. The lifecycle observer, the
 * initializers and the global observers run on the main thread inside onCreate. The user id
 * subscription and the locale sync run as coroutines in the shared app scope, and syncLocales
 * holds the sync back until every handler has completed the deferred it was given.
 */
package com.fensanix.kegel

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.fensanix.kegel.core.app.domain.registry.AppInitializersRegistry
import com.fensanix.kegel.core.app.domain.registry.GlobalObserversRegistry
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.config.AppConfigEventHandler
import com.fensanix.kegel.core.intimateage.domain.IntimateAgeLanguageChangedEventHandler
import com.fensanix.kegel.core.meditations.domain.MeditationsLanguageChangedEventHandler
import com.fensanix.kegel.core.userid.domain.controller.UpdateUserIdController
import com.fensanix.kegel.domain.usecase.language.SyncLocalesUseCase
import com.fensanix.kegel.framework.di.appModule
import com.fensanix.kegel.framework.di.modules.APP_COROUTINE_SCOPE
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named

/**
 * Starts Koin with [appModule], which includes every module of the app, then the app-wide parts
 * that nothing else starts: the app state observer, the registered initializers, the global
 * observers, the user id updates and the locale event handlers.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before Koin starts, so code that reads App.instance while the graph is being
        // built finds it set; a read before onCreate throws UninitializedPropertyAccessException,
        // as for any unset lateinit.
        instance = this

        // A host that creates the application more than once in one process (Robolectric, once per
        // test) still holds the previous graph.
        stopKoin()
        startKoin {
            androidContext(this@App)
            // The workers are Koin definitions (worker { }), so WorkManager builds them through
            // Koin's factory.
            workManagerFactory()
            modules(appModule)
        }

        // Registered from onCreate, so the observer gets the process lifecycle events from the
        // very start of the app.
        ProcessLifecycleOwner.get().lifecycle.addObserver(get<AppStateObserver>())
        get<AppInitializersRegistry>().initializeAll()
        get<GlobalObserversRegistry>().initObservers()
        // Launched in the app scope so onCreate returns without waiting on the subscription, which
        // then lives as long as that scope.
        get<CoroutineScope>(named(APP_COROUTINE_SCOPE)).launch { get<UpdateUserIdController>().subscribeToUpdateUserIdEvents() }
        syncLocales()
    }

    /**
     * The handlers must be collecting before the locales are synced, or they miss the events the
     * sync sends.
     */
    private fun syncLocales() {
        // Each entry is a bound reference to one handler's subscribeToEvents, typed as a suspend
        // function that takes the deferred it completes once it is listening.
        val handlers = listOf<suspend (CompletableDeferred<Unit>) -> Unit>(
            get<AppConfigEventHandler>()::subscribeToEvents,
            get<MeditationsLanguageChangedEventHandler>()::subscribeToEvents,
            get<IntimateAgeLanguageChangedEventHandler>()::subscribeToEvents,
        )
        // Both are resolved here on the main thread, so a missing definition fails inside onCreate
        // rather than inside the coroutine.
        val syncLocalesUseCase = get<SyncLocalesUseCase>()
        val appScope = get<CoroutineScope>(named(APP_COROUTINE_SCOPE))
        appScope.launch {
            // One child coroutine per handler, each with a fresh deferred. With three handlers,
            // awaitAll resumes only after all three deferreds complete, and if one is never
            // completed the sync below never runs. The handler coroutines keep running afterwards
            // as children of this launch.
            handlers.map { handler ->
                CompletableDeferred<Unit>().also { started -> launch { handler(started) } }
            }.awaitAll()
            // Reached only after every handler has completed its deferred.
            syncLocalesUseCase()
        }
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
