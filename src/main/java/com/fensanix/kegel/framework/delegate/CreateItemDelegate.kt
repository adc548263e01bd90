/*
 * Decorator over another item delegate that adds a creation step: origin builds the holder,
 * createBlock then runs on it once, and every other call is forwarded unchanged.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup

class CreateItemDelegate<I : Any>(
    private val origin: ItemDelegate<I, BaseViewHolder<I>>,
    private val createBlock: BaseViewHolder<I>.() -> Unit
) : ItemDelegate<I, BaseViewHolder<I>> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<I> {
        val holder = origin.createViewHolder(parent)
        // Runs once per new holder, before any item is bound, so holdItem is still null here
        // unless origin set it; setup such as bindClick fits here because clicks read holdItem
        // later.
        holder.createBlock()
        return holder
    }

    override fun attach(holder: BaseViewHolder<I>) {
        origin.attach(holder)
    }

    override fun bindView(position: Int, item: I, holder: BaseViewHolder<I>) {
        origin.bindView(position, item, holder)
    }

    override fun bindView(
        position: Int, item: I,
        holder: BaseViewHolder<I>, payloads: List<Any>
    ) {
        origin.bindView(position, item, holder, payloads)
    }

    override fun detach(holder: BaseViewHolder<I>) {
        origin.detach(holder)
    }

    override fun itemType(): Class<out I> {
        return origin.itemType()
    }
}
