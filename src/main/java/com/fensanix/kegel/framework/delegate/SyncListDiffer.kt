/*
 * Applies a new list to a RecyclerView adapter by computing a DiffUtil diff against the current
 * list synchronously, on the calling thread.
 */
package com.fensanix.kegel.framework.delegate

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class SyncListDiffer<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val diffFactory: (old: List<T>, new: List<T>) -> DiffUtil.Callback = { old, new ->
        SimpleDiffCallback(old, new)
    }
) : ListDiffer<T> {

    final override var currentList: List<T> = listOf()

    // currentList is swapped before dispatch so adapter callbacks triggered by the updates already
    // read the new list; the callback runs last.
    override fun submitList(list: List<T>, commitCallback: (() -> Unit)?) {
        val diff = DiffUtil.calculateDiff(diffFactory(currentList, list))
        currentList = list
        diff.dispatchUpdatesTo(adapter)
        commitCallback?.let { block ->
            block()
        }
    }
}
