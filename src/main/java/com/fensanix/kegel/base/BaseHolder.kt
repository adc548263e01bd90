/*
 * Generic RecyclerView holder whose bind does nothing unless a subclass overrides it.
 */
package com.fensanix.kegel.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
open class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T) = Unit
}
