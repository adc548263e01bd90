/*
 * Lists difficulty levels as single-choice rows and reports each tapped level to a callback.
 * Binding a checked item records its position. A later tap on another row clears that row's flag,
 * redraws that row, and highlights the tapped row's views directly. The adapter supplies the
 * holder constructor that the base adapter uses to build rows.
 */
package com.fensanix.kegel.screens.profile.changedifficulty

import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBindingAdapter
import com.fensanix.kegel.base.BaseBindingHolder
import com.fensanix.kegel.databinding.ItemProfileChangeDifficultyBinding
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.model.ProfileChangeLevelItem

class ProfileChangeDifficultyAdapter(
    private val onClick: (level: Levels) -> Unit
) :
    BaseBindingAdapter<ProfileChangeLevelItem, ItemProfileChangeDifficultyBinding>(
        ItemProfileChangeDifficultyBinding::inflate
    ) {

    companion object {
        /**
         * Kept in the companion, so every adapter instance shares it and it outlives one screen.
         * It is 0 until a checked item is bound.
         */
        private var lastCheckedPosition = 0

    }

    override val holderConstructor: (ItemProfileChangeDifficultyBinding) -> ChangeDifficultyViewHolder = ::ChangeDifficultyViewHolder

    inner class ChangeDifficultyViewHolder(val binding: ItemProfileChangeDifficultyBinding) :
        BaseBindingHolder<ProfileChangeLevelItem, ItemProfileChangeDifficultyBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                // -1 means the holder has no adapter position yet, so the tap is ignored.
                absoluteAdapterPosition.takeIf { it != -1 }?.let {
                    // The old row's model flag is cleared and that row is rebound. The tapped row
                    // is only restyled, not rebound.
                    if (lastCheckedPosition != it) {
                        values[lastCheckedPosition].isChecked = false
                        notifyItemChanged(lastCheckedPosition)
                        lastCheckedPosition = it
                        triggerView(true)
                    }
                    // Fires even when the already-checked row is tapped again.
                    onClick(values[it].level)
                }
            }
        }

        override fun bind(item: ProfileChangeLevelItem) = with(binding) {
            val levelValue = item.level.value
            itemProfileDifficultyLevelTV.text = root.context.getString(R.string.level, levelValue.toString())
            itemProfileDifficultyIV.loadDrawable(item.level.image)
            triggerView(item.isChecked)
            if (item.isChecked) {
                // Records which row is checked for the first tap. For example, current level 3
                // binds index 2 as checked, so lastCheckedPosition becomes 2.
                lastCheckedPosition = absoluteAdapterPosition
            }
        }

        /**
         * Keeps the container highlight, the radio button and the current-level label in step.
         */
        private fun triggerView(isSelected: Boolean) {
            binding.profileDifficultyContainer.isSelected = isSelected
            binding.profileDifficultyRB.isChecked = isSelected
            binding.itemProfileDifficultyCurrentLevelTV.isVisible = isSelected
        }
    }

}
