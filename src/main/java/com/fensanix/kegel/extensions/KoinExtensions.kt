/*
 * Creates or reuses a Koin scope for a lifecycle owner and ties it to that owner. androidScope
 * defers creation in a lazy value, and createAndroidScope looks the scope up by id in the global
 * Koin context. Only a newly created scope is bound: a close callback invokes the component's
 * onCloseScope, and a lifecycle observer closes the scope on destroy.
 */
package com.fensanix.kegel.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

fun <T> T.androidScope(
    scopeId: String = getScopeId(),
    scopeName: Qualifier = getScopeName()
) where T : LifecycleOwner, T : AndroidScopeComponent = lazy {
    createAndroidScope(scopeId, scopeName)
}

fun <T> T.createAndroidScope(
    scopeId: String = getScopeId(),
    scopeName: Qualifier = getScopeName(),
    source: Any? = this,
): Scope where T : LifecycleOwner, T : AndroidScopeComponent {
    val koin = GlobalContext.get()
    // An existing scope with this id is returned as is, so repeated calls add no duplicate
    // callback or observer.
    return koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, scopeName, source)
        .also { bindScopeToLifecycle(it) }
}

private fun <T> T.bindScopeToLifecycle(scope: Scope)
        where T : LifecycleOwner, T : AndroidScopeComponent {
    // The callback is registered before the observer, so it is already in place when a destroy
    // event closes the scope.
    registerScopeCallback(scope)
    subscribeScopeForLifecycle(scope)
}

private fun AndroidScopeComponent.registerScopeCallback(scope: Scope) {
    scope.registerCallback(object : ScopeCallback {
        override fun onScopeClose(scope: Scope) {
            onCloseScope()
        }
    })
}

private fun LifecycleOwner.subscribeScopeForLifecycle(scope: Scope) {
    lifecycle.addObserver(object: DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)

        override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

        override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

        override fun onStart(owner: LifecycleOwner) = super.onStart(owner)

        override fun onStop(owner: LifecycleOwner) = super.onStop(owner)

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Closing here triggers the callback registered above, so onCloseScope runs once the
            // owner is destroyed.
            scope.close()
        }
    })
}
