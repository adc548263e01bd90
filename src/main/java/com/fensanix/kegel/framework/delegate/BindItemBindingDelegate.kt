/*
 * Decorates another ItemDelegate by forwarding every call to origin and, only for the payload-free
 * bindView, running bindBlock after origin has bound. Payload binds, attach, detach and creation
 * pass straight through.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class BindItemBindingDelegate<I : Any, VB: ViewBinding>(
    private val origin: ItemDelegate<I, BaseBindingViewHolder<I, VB>>,
    private val bindBlock: (BaseBindingViewHolder<I, VB>, I) -> Unit,
) : ItemDelegate<I, BaseBindingViewHolder<I, VB>> {

    override fun itemType(): Class<out I> = origin.itemType()

    override fun bindView(
        position: Int,
        item: I,
        holder: BaseBindingViewHolder<I, VB>
    ) {
        origin.bindView(position, item, holder)
        // The block gets holder.holdItem, not the item argument, and is skipped when holdItem is
        // null.
        holder.holdItem?.let { item -> bindBlock(holder, item) }
    }

    override fun attach(holder: BaseBindingViewHolder<I, VB>) {
        origin.attach(holder)
    }

    override fun bindView(
        position: Int,
        item: I,
        holder: BaseBindingViewHolder<I, VB>,
        payloads: List<Any>
    ) {
        origin.bindView(position, item, holder, payloads)
    }

    override fun createViewHolder(parent: ViewGroup): BaseBindingViewHolder<I, VB> =
        origin.createViewHolder(parent)

    override fun detach(holder: BaseBindingViewHolder<I, VB>) {
        origin.detach(holder)
    }
}
