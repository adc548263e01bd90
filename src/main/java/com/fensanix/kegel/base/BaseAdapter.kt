/*
 * RecyclerView adapter that inflates one layout for every row, wraps it with the holder factory
 * from getHolderConstructor, and binds each row to the list item at its position.
 */
package com.fensanix.kegel.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(private val layoutId: Int, private var _values: List<T> = listOf()) :
    RecyclerView.Adapter<BaseHolder<T>>() {

    protected abstract fun getHolderConstructor(): ((View) -> BaseHolder<T>)

    val values: List<T> get() = _values

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<T> {
        val holderConstructor = getHolderConstructor()
        return holderConstructor.invoke(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseHolder<T>, position: Int) {
        holder.bind(_values[position])
    }

    override fun getItemCount() = _values.size

    /**
     * Only swaps the list reference; no notify call is made here, so the caller triggers any
     * refresh.
     */
    fun setData(data: List<T>) {
        _values = data
    }
}
