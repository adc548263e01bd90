/*
 * Contract for running all registered startup initializers in one call.
 */
package com.fensanix.kegel.core.app.domain.registry

interface AppInitializersRegistry {
    fun initializeAll()
}
