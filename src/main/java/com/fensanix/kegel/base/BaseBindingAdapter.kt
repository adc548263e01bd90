/*
 * RecyclerView adapter that creates each row's ViewBinding with the supplied inflate function,
 * passing the parent and false so the row is not attached yet, then wraps it with
 * holderConstructor and binds the item at that position.
 */
package com.fensanix.kegel.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private var _values: List<T> = emptyList()
) : RecyclerView.Adapter<BaseBindingHolder<T, VB>>() {

    protected abstract val holderConstructor: ((VB) -> BaseBindingHolder<T, VB>)

    val values: List<T> get() = _values

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<T, VB> {
        return holderConstructor.invoke(
            inflate.invoke(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseBindingHolder<T, VB>, position: Int) {
        holder.bind(_values[position])
    }

    override fun getItemCount() = _values.size

    /**
     * Replaces the list reference without notifying the adapter.
     */
    fun setData(data: List<T>) {
        _values = data
    }
}
