/*
 * Starts every injected GlobalObserver by calling observe once on each, in the set's iteration
 * order; an empty set does nothing.
 */
package com.fensanix.kegel.core.app.domain.registry

import com.fensanix.kegel.core.app.GlobalObserver

internal class AppGlobalObserversRegistry(
    private val globalObservers: Set<GlobalObserver>,
) : GlobalObserversRegistry {

    override fun initObservers() {
        globalObservers.forEach { observer ->
            observer.observe()
        }
    }
}
