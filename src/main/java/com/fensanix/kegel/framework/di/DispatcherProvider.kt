/*
 * Hands out coroutine dispatchers through an interface so code can take them as a dependency and
 * tests can substitute their own; Impl forwards each property to the matching kotlinx Dispatchers
 * object.
 */
package com.fensanix.kegel.framework.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {

    val unconfined: CoroutineDispatcher
    val main: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher

    class Impl(
    ) : DispatcherProvider {

        override val unconfined: CoroutineDispatcher
            get() = Dispatchers.Unconfined

        override val main: CoroutineDispatcher
            get() = Dispatchers.Main

        /**
         * Main.immediate runs work at once when already on the main thread instead of posting it.
         */
        override val mainImmediate: CoroutineDispatcher
            get() = Dispatchers.Main.immediate

        override val default: CoroutineDispatcher
            get() = Dispatchers.Default

        override val io: CoroutineDispatcher
            get() = Dispatchers.IO

    }

}
