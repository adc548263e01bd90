/*
 * Decorator over another item delegate that adds a bind step: each call is forwarded to origin,
 * and after the plain bindView it runs bindBlock with the holder's item. Payload binds go only to
 * origin, so bindBlock does not run for them.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup

class BindItemDelegate<I : Any>(
    private val origin: ItemDelegate<I, BaseViewHolder<I>>,
    private val bindBlock: BaseViewHolder<I>.(I) -> Unit
) : ItemDelegate<I, BaseViewHolder<I>> {

    override fun bindView(position: Int, item: I, holder: BaseViewHolder<I>) {
        origin.bindView(position, item, holder)
        // Uses holdItem rather than item, so the block is skipped unless origin has set holdItem.
        holder.holdItem?.let { holder.bindBlock(it) }
    }

    override fun attach(holder: BaseViewHolder<I>) {
        origin.attach(holder)
    }

    override fun bindView(
        position: Int, item: I,
        holder: BaseViewHolder<I>, payloads: List<Any>
    ) {
        origin.bindView(position, item, holder, payloads)
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<I> {
        return origin.createViewHolder(parent)
    }

    override fun detach(holder: BaseViewHolder<I>) {
        origin.detach(holder)
    }

    override fun itemType(): Class<out I> {
        return origin.itemType()
    }

}
