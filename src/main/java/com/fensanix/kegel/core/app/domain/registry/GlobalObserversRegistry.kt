/*
 * Contract for starting all app-wide observers in one call.
 */
package com.fensanix.kegel.core.app.domain.registry

interface GlobalObserversRegistry {
    fun initObservers()
}
