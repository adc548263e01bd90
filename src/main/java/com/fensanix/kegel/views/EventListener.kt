/*
 * Callbacks for stepping forward or back, pausing and resuming.
 */
package com.fensanix.kegel.views

interface EventListener {
    fun next(isFromUser: Boolean)

    fun prev()

    fun pause()

    fun resume(pauseTime: Long)
}
