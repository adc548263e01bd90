/*
 * Contract for an app-wide observer; AppGlobalObserversRegistry starts each one through observe.
 */
package com.fensanix.kegel.core.app

interface GlobalObserver {
    fun observe()
}
