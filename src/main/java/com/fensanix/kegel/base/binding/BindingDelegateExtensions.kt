/*
 * Supplies extension functions that build ViewBinding property delegates by passing a binding
 * class and the inflate mode to the library's viewBindingFragment. The reified overload takes the
 * class from its type argument and resolves to the single-parameter version, since Kotlin prefers
 * the overload that needs no default argument.
 */
package com.fensanix.kegel.base.binding

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import dev.androidbroadcast.vbpd.CreateMethod
import dev.androidbroadcast.vbpd.ViewBindingProperty
import dev.androidbroadcast.vbpd.viewBindingFragment

fun <T : ViewBinding> Fragment.viewInflateBinding(
    viewBindingClass: Class<T>
): ViewBindingProperty<Fragment, T> =
    viewBindingFragment(viewBindingClass, CreateMethod.INFLATE)

fun <T : ViewBinding> ViewGroup.inflateViewBinding(
    viewBindingClass: Class<T>
): ViewBindingProperty<ViewGroup, T> =
    viewBindingFragment(viewBindingClass, CreateMethod.INFLATE)

fun <T : ViewBinding> ViewGroup.inflateViewBinding(
    viewBindingClass: Class<T>,
    attachToParent: Boolean = true
): ViewBindingProperty<ViewGroup, T> =
    viewBindingFragment(viewBindingClass, attachToParent)

inline fun <reified T : ViewBinding> ViewGroup.inflateViewBinding(): ViewBindingProperty<ViewGroup, T> =
    inflateViewBinding(T::class.java)
