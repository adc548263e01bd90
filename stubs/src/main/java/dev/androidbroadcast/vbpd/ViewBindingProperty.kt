// Stand-in for ViewBindingPropertyDelegate's ViewBindingProperty (dev.androidbroadcast.vbpd, not served): a
// read-only property that holds a view binding until it is cleared.
package dev.androidbroadcast.vbpd

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {
    fun clear()
}
