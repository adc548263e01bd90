/*
 * RecyclerView adapter that sends each item to one ItemDelegate, chosen by the item's exact
 * runtime class. The view type is that delegate's index in the constructor vararg, and it is used
 * to create holders and to bind, attach and detach them. The list lives in a ListDiffer built from
 * this adapter. submitList goes through the differ, while the update helpers replace its
 * currentList directly and send their own notifications.
 */
package com.fensanix.kegel.framework.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
open class DelegatesAdapter<I : Any>(
    private val differFactory: (RecyclerView.Adapter<*>) -> ListDiffer<I>,
    vararg delegates: ItemDelegate<out I, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listDiffer: ListDiffer<I> by lazy { differFactory(this) }

    constructor(vararg delegates: ItemDelegate<out I, *>) :
            this(
                differFactory = { adapter -> SyncListDiffer(adapter) },
                delegates = *delegates
            )

    val items: List<I>
        get() = listDiffer.currentList

    /**
     * Maps each delegate's itemType to its position, and a second delegate with the same itemType
     * throws. Example: delegates (A, B) give A→0 and B→1.
     */
    private val delegatesIndexMap: Map<Class<*>, Int> = mutableMapOf<Class<*>, Int>().apply {
        delegates.onEachIndexed { index, delegate ->
            if (put(delegate.itemType(), index) != null) {
                throw IllegalArgumentException()
            }
        }
    }

    private val delegatesList: List<ItemDelegate<I, RecyclerView.ViewHolder>> =
        delegates.map {
            it as? ItemDelegate<I, RecyclerView.ViewHolder>?: throw IllegalArgumentException()
        }

    override fun getItemViewType(position: Int): Int {
        // The lookup uses the exact class, so an item whose class is a subclass of a registered
        // itemType finds no entry and throws.
        return delegatesIndexMap[items[position]::class.java]
            ?: throw IllegalArgumentException("No delegate Adapter for ${items[position]::class.java}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegatesList[viewType].createViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesList[getItemViewType(position)].bindView(position, items[position], holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        with(holder.absoluteAdapterPosition){
            if (this != RecyclerView.NO_POSITION){
                // Skipped when the holder has no adapter position; otherwise the delegate is
                // picked by the item now at that position.
                delegatesList[getItemViewType(this)].attach(holder)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        with(holder.absoluteAdapterPosition){
            if (this != RecyclerView.NO_POSITION){
                delegatesList[getItemViewType(this)].detach(holder)
            }
        }
    }

    fun submitList(list: List<I>) {
        // An empty list skips the differ: currentList is replaced and the whole list is refreshed
        // at once.
        if (list.isEmpty()) {
            listDiffer.currentList = list
            notifyDataSetChanged()
            return
        }
        listDiffer.submitList(list)
    }

    fun submitList(list: List<I>, commitCallback: () -> Unit) {
        if (list.isEmpty()) {
            listDiffer.currentList = list
            notifyDataSetChanged()
        }
        listDiffer.submitList(list, commitCallback)
    }

    fun updateItem(old: I, new: I) {
        var index: Int = -1
        val list = items.toMutableList()
        // Keeps the last matching index, so for [a, b, a] with old = a the item at 2 is replaced;
        // with no match nothing is submitted.
        list.forEachIndexed { i, item ->
            if (item == old) {
                index = i
            }
        }
        if (index >= 0) {
            list.removeAt(index)
            list.add(index, new)
            submitList(list)
        }
    }

    fun updateItemByPosition(new: I, position: Int) {
        // Skips diffing: set throws if position is outside the list, and only that one row is
        // notified.
        listDiffer.currentList = items.toMutableList().apply { set(position, new) }
        notifyItemChanged(position)
    }

    fun oldUpdate(list: List<I>){
        listDiffer.currentList = items.toMutableList().apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

}
