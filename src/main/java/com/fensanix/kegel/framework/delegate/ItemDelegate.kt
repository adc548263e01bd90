/*
 * Contract for one item type in DelegatesAdapter: itemType selects the delegate, which then
 * creates, binds, attaches and detaches holders, and the payload bindView does nothing by default.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate<I : Any, H : RecyclerView.ViewHolder> {
    fun itemType(): Class<out I>

    fun createViewHolder(parent: ViewGroup): H

    fun attach(holder: H)

    fun detach(holder: H)

    fun bindView(position: Int, item: I, holder: H)

    fun bindView(position: Int, item: I, holder: H, payloads: List<Any>) { }
}
