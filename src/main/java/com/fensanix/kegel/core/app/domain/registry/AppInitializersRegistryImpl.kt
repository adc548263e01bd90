/*
 * Runs each AppInitializer in list order; an exception from one stops the remaining ones.
 */
package com.fensanix.kegel.core.app.domain.registry

import com.fensanix.kegel.core.app.AppInitializer

class AppInitializersRegistryImpl(
    private val initializers: List<AppInitializer>
) : AppInitializersRegistry {

    override fun initializeAll() {
        initializers.forEach { it.initialize() }
    }
}
