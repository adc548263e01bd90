/*
 * Contract for a startup task; AppInitializersRegistryImpl calls initialize on each one.
 */
package com.fensanix.kegel.core.app

interface AppInitializer {
    fun initialize()
}
