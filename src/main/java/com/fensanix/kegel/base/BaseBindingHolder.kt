/*
 * Holder over a binding's root view; bind does nothing unless a subclass overrides it.
 */
package com.fensanix.kegel.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseBindingHolder<T, VB : ViewBinding>(binding: VB) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: T) {}
}
