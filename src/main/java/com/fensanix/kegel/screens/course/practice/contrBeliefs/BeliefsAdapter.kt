/*
 * Shows a list of strings as single-choice rows with a radio button and tracks one selected index.
 * The index lives in the companion object, so creating an adapter overwrites whatever an earlier
 * instance had selected. A row click marks the new row, asks the adapter to redraw the previously
 * checked one, and then calls onItemChecked. getCurrentSelection reads the index back with its
 * string.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.base.BaseBindingAdapter
import com.fensanix.kegel.base.BaseBindingHolder
import com.fensanix.kegel.databinding.ItemPracticeBeliefsBinding

class BeliefsAdapter(position: Int = -1, private val onItemChecked: () -> Unit) : BaseBindingAdapter<String, ItemPracticeBeliefsBinding>(ItemPracticeBeliefsBinding::inflate) {

    companion object {
        // Shared by all adapter instances.
        private var checkedPosition: Int = -1
    }

    init {
        // -1 means nothing is selected. Any other value must be an index into values, or
        // getCurrentSelection fails when it reads it.
        checkedPosition = position
    }

    override val holderConstructor: (ItemPracticeBeliefsBinding) -> ChangeDifficultyViewHolder = ::ChangeDifficultyViewHolder

    fun getCurrentSelection(): Pair<String?, Int> {
        // With index 2 and values [a, b, c] this returns (c, 2); with -1 it returns (null, -1).
        return if (checkedPosition == -1) {
            Pair(null, -1)
        } else {
            Pair(values[checkedPosition], checkedPosition)
        }
    }

    fun setIndex (value: Int) {
        // No notify call is made, so rows already on screen keep their old state until they are
        // rebound.
        checkedPosition = value
    }

    inner class ChangeDifficultyViewHolder(
        val binding: ItemPracticeBeliefsBinding
    ) : BaseBindingHolder<String, ItemPracticeBeliefsBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // A holder that is being removed or is not laid out yet has no position, so the
                // click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                if (checkedPosition != position) {
                    // The old row is queued for rebind, and once bind runs it no longer matches
                    // the index and clears its radio button.
                    if (checkedPosition != -1) notifyItemChanged(checkedPosition)
                    checkedPosition = position
                    triggerView(true)
                }
                // Runs even when the row was already selected.
                onItemChecked()
            }
        }

        override fun bind(item: String) {
            binding.title.text = item
            val isSelected = checkedPosition == absoluteAdapterPosition
            triggerView(isSelected)
            if (isSelected) {
                checkedPosition = absoluteAdapterPosition
            }
        }

        private fun triggerView(isSelected: Boolean) {
            with(binding) {
                container.isSelected = isSelected
                radioButton.isChecked = isSelected
            }
        }
    }
}
