package com.fensanix.kegel.framework.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Reified T supplies the item class, so the caller passes only the binding's inflate function.
 */
inline fun <reified T : Any, VB : ViewBinding> itemBindingDelegate(
    noinline inflate: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
) = LayoutItemDelegateBinding(T::class.java, inflate)

/**
 * Wraps this delegate with an extra block on the holder; block defaults to doing nothing.
 */
fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.create(
    block: BaseBindingViewHolder<T, VB>.() -> Unit = {},
) = CreateItemBindingDelegate(this, block)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.attach(
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit
) = AttachBindingDelegate(this, block)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.detach(
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit
) = DetachBindingDelegate(this, block)

fun <T : Any, VB : ViewBinding> ItemDelegate<T, BaseBindingViewHolder<T, VB>>.bind(
    block: BaseBindingViewHolder<T, VB>.(T) -> Unit = {}
) = BindItemBindingDelegate(this, block)

/**
 * Uses this group for layout params; the view is added to it only when attach is true.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attach: Boolean = false): View {
    return LayoutInflater.from(this.context).inflate(layoutRes, this, attach)
}
