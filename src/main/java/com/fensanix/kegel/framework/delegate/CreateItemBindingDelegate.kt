/*
 * Decorates another ItemDelegate so that each newly created holder is passed to createBlock before
 * it is returned, while all other calls go straight to origin. Work placed in the block therefore
 * happens once per holder rather than on every bind.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class CreateItemBindingDelegate<I : Any, VB: ViewBinding>(
    private val origin: ItemDelegate<I, BaseBindingViewHolder<I, VB>>,
    private val createBlock: (BaseBindingViewHolder<I, VB>) -> Unit,
) : ItemDelegate<I, BaseBindingViewHolder<I, VB>> {

    override fun itemType(): Class<out I> = origin.itemType()

    override fun createViewHolder(parent: ViewGroup): BaseBindingViewHolder<I, VB> {
        val holder = origin.createViewHolder(parent)
        // Runs after origin has built the holder and before RecyclerView receives it; the block
        // gets no item, since none is bound yet.
        createBlock(holder)
        return holder
    }

    override fun attach(holder: BaseBindingViewHolder<I, VB>) {
        origin.attach(holder)
    }

    override fun bindView(
        position: Int,
        item: I,
        holder: BaseBindingViewHolder<I, VB>
    ) {
        origin.bindView(position, item, holder)
    }

    override fun bindView(
        position: Int,
        item: I,
        holder: BaseBindingViewHolder<I, VB>,
        payloads: List<Any>
    ) {
        origin.bindView(position, item, holder, payloads)
    }

    override fun detach(holder: BaseBindingViewHolder<I, VB>){
        origin.detach(holder)
    }
}
