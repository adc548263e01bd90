/*
 * Shows a list of strings as a single-choice list in which the checked row has its container
 * selected and its radio button checked. The checked index lives in a companion field, so every
 * adapter instance reads and writes the same value, and constructing an adapter or calling
 * setIndex overwrites it. A tap asks the previously checked row to redraw through
 * notifyItemChanged, which rebinds it as unchecked, and updates the tapped row directly.
 */
package com.fensanix.kegel.screens.course.practice.step.keys_to_excitement

import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.base.BaseBindingAdapter
import com.fensanix.kegel.base.BaseBindingHolder
import com.fensanix.kegel.databinding.ItemPracticeKeysToExcitementPerceptionBinding

class SelectionAdapter(
    position: Int = -1,
    private val onItemChecked: () -> Unit,
) : BaseBindingAdapter<String, ItemPracticeKeysToExcitementPerceptionBinding>(ItemPracticeKeysToExcitementPerceptionBinding::inflate) {

    companion object {
        // Shared by all adapter instances
        private var checkedPosition = -1
    }

    init {
        // This runs on each construction, so the default of -1 clears any selection left by an
        // earlier instance.
        checkedPosition = position
    }

    override val holderConstructor: (ItemPracticeKeysToExcitementPerceptionBinding) -> ChangeDifficultyViewHolder
        get() = ::ChangeDifficultyViewHolder

    inner class ChangeDifficultyViewHolder(val binding: ItemPracticeKeysToExcitementPerceptionBinding) :
        BaseBindingHolder<String, ItemPracticeKeysToExcitementPerceptionBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    // Tapping the row that is already checked skips the redraw, but still reaches
                    // onItemChecked below.
                    if (checkedPosition != absoluteAdapterPosition) {
                        if (checkedPosition != -1) {
                            notifyItemChanged(checkedPosition)
                        }
                        checkedPosition = absoluteAdapterPosition
                        triggerView(true)
                    }
                    onItemChecked()
                }
            }
        }

        override fun bind(item: String) {
            binding.apply {
                title.text = item
                val newIsChecked = checkedPosition == absoluteAdapterPosition
                triggerView(newIsChecked)
                if (newIsChecked) {
                    checkedPosition = absoluteAdapterPosition
                }
            }
        }

        private fun triggerView(isSelected: Boolean) {
            binding.apply {
                profileDifficultyContainer.isSelected = isSelected
                radioButton.isChecked = isSelected
            }
        }
    }

    fun setIndex(value: Int) {
        checkedPosition = value
    }

    /**
     * Pairs the checked string with its index. When the index is -1, which equals NO_POSITION, the
     * result is null to -1.
     */
    val currentSelection
        get() = if (checkedPosition != RecyclerView.NO_POSITION) values[checkedPosition] to checkedPosition else null to -1
}
