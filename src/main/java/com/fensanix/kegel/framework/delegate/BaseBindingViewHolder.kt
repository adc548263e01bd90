/*
 * ViewHolder around a ViewBinding that carries the item it currently holds and offers cached view
 * lookup plus click wiring that reads holdItem at click time.
 */
package com.fensanix.kegel.framework.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.views.tools.DebounceClick

class BaseBindingViewHolder<I : Any, VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    private val viewMap: MutableMap<Int, View> = hashMapOf()

    var holdItem: I? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> bind(id: Int): T =
        viewMap.getOrPut(id) { itemView.findViewById(id) } as T

    fun View.bindClick(debounce: Long? = null, onClick: (holdItem: I) -> Unit){
        // Listeners read holdItem when clicked, so a null holdItem makes the click a no-op.
        if (debounce == null) setOnClickListener { holdItem?.let(onClick) }
        else with(DebounceClick) { clickWithDebounce(debounce){ holdItem?.let(onClick) } }
    }
}
