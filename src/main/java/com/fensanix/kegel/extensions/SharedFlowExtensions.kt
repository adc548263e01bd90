/*
 * Creates MutableSharedFlow instances that by default replay nothing and buffer 16 further values,
 * so emit suspends only once 16 values wait on slow subscribers.
 */
package com.fensanix.kegel.extensions

import kotlinx.coroutines.flow.MutableSharedFlow

private const val BUFFER_CAPACITY = 16

fun <T> bufferedFlow(replay: Int = 0, extraBufferCapacity: Int = BUFFER_CAPACITY): MutableSharedFlow<T> {
    return MutableSharedFlow(replay = replay, extraBufferCapacity = extraBufferCapacity)
}
