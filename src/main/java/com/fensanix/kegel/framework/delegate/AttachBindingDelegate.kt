/*
 * Decorates another ItemDelegate: every call is forwarded to origin unchanged, except attach,
 * which afterwards runs attachBlock with the holder and its holdItem. Decorators of this kind can
 * be stacked, each adding one hook around the same origin.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class AttachBindingDelegate<I : Any, VB: ViewBinding>(
    private val origin: ItemDelegate<I, BaseBindingViewHolder<I, VB>>,
    private val attachBlock: (BaseBindingViewHolder<I, VB>, I) -> Unit,
) : ItemDelegate<I, BaseBindingViewHolder<I, VB>> {

    override fun itemType(): Class<out I> = origin.itemType()

    override fun attach(holder: BaseBindingViewHolder<I, VB>) {
        origin.attach(holder)
        // Runs after origin.attach, so the block sees whatever origin set up; it is skipped while
        // holdItem is null.
        holder.holdItem?.let { item -> attachBlock(holder, item) }
    }

    override fun bindView(
        position: Int,
        item: I,
        holder: BaseBindingViewHolder<I, VB>
    ) {
        return origin.bindView(position, item, holder)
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
