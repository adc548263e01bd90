/*
 * Delegate for items of a given runtime class whose holders carry a ViewBinding built by the
 * supplied inflate function; binding only stores the item, and attach and detach do nothing.
 */
package com.fensanix.kegel.framework.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class LayoutItemDelegateBinding<I : Any, VB : ViewBinding>(
    private val type: Class<out I>,
    private val inflate: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
) : ItemDelegate<I, BaseBindingViewHolder<I, VB>> {

    override fun itemType() = type

    /**
     * attachToParent is false so the RecyclerView adds the root view itself; parent still supplies
     * the context and layout params.
     */
    override fun createViewHolder(parent: ViewGroup) =
        BaseBindingViewHolder<I, VB>(
            inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindView(position: Int, item: I, holder: BaseBindingViewHolder<I, VB>) {
        holder.holdItem = item
    }

    override fun attach(holder: BaseBindingViewHolder<I, VB>) = Unit

    override fun detach(holder: BaseBindingViewHolder<I, VB>) = Unit

}
