/*
 * Decorates another ItemDelegate, forwarding every call to origin unchanged except detach, which
 * afterwards runs detachBlock with the holder and its holdItem. It mirrors the attach hook and can
 * be stacked with the other decorators around one origin.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class DetachBindingDelegate<I : Any, VB: ViewBinding>(
    private val origin: ItemDelegate<I, BaseBindingViewHolder<I, VB>>,
    private val detachBlock: (BaseBindingViewHolder<I, VB>, I) -> Unit,
) : ItemDelegate<I, BaseBindingViewHolder<I, VB>> {

    override fun itemType(): Class<out I> = origin.itemType()

    override fun attach(holder: BaseBindingViewHolder<I, VB>) {
        origin.attach(holder)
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
        // Runs after origin.detach and only while holdItem is non-null, so a holder with a null
        // holdItem gets no callback.
        holder.holdItem?.let { item ->  detachBlock(holder, item) }
    }
}
