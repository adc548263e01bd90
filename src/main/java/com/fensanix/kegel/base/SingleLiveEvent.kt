/*
 * Delivers each value once by putting every observer behind a pending flag. setValue raises the
 * flag, and the first wrapped observer to see the value lowers it. With two observers, only one of
 * them receives a given value.
 */
package com.fensanix.kegel.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, toasts, dialogs): each value set is delivered once,
 * to one observer, and is not replayed after a configuration change or a new subscription.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Shared by every observer, and compareAndSet lets exactly one of them consume each pending
     * value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // After a configuration change, LiveData hands the last value to the new subscription, but
        // pending is already false, so the wrapper drops it.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Raised before super.setValue dispatches, so the wrappers see it set during that
        // dispatch. postValue reaches setValue on the main thread, so posted values are gated too.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event of a SingleLiveEvent<Unit> (its observers take a non-null Unit).
     */
    @Suppress("UNCHECKED_CAST")
    @MainThread
    fun call() {
        value = Unit as T
    }
}
