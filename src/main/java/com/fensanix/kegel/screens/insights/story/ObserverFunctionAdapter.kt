/*
 * Lets a plain Kotlin function serve as a LiveData Observer by forwarding each value to it. equals
 * accepts any Observer that is also a FunctionAdapter and compares the wrapped functions, and
 * hashCode uses the same function, which keeps the two consistent.
 */
package com.fensanix.kegel.screens.insights.story

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to [Observer]; adapters wrapping the same function are equal.
 */
internal class ObserverFunctionAdapter<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
