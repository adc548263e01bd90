/*
 * Builds the list-item delegate that turns each FitnessSelectProgramUI into a program card. The
 * create block wires a row click that reports the bound item's id. The bind block fills the image,
 * selection state, title, duration and level from the item, and hides the loading shimmer once the
 * image is ready.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.ui.adapter

import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemFitnessSelectProgramBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.model.FitnessSelectProgramUI
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun getFitnessSelectProgramAdapter(
    onItemClick: (Int) -> Unit,
): BindItemBindingDelegate<FitnessSelectProgramUI, ItemFitnessSelectProgramBinding> =
    LayoutItemDelegateBinding(
        FitnessSelectProgramUI::class.java,
        ItemFitnessSelectProgramBinding::inflate,
    ).create {
        // Clicking a row reports the id of the item currently bound to this holder
        binding.root.setOnClickListener {
            // If no item is bound yet, holdItem is null and the click is ignored; the cast assumes
            // this holder only ever holds FitnessSelectProgramUI.
            holdItem?.let { onItemClick((it as FitnessSelectProgramUI).id) }
        }
    }.bind { item ->
        binding.run {
            // The shimmer is stopped and hidden only from onResourceReady, so the placeholder
            // stays until the image is ready.
            fitnessSelectProgramImage.loadUrlWithCallbacks(
                item.imageUrl,
                onResourceReady = {
                    fitnessSelectProgramShimmerLayout.stopShimmer()
                    fitnessSelectProgramShimmerContainer.isVisible = false
                },
            )
            // One flag drives both the row's selected state and the badge, so they always match.
            root.isSelected = item.isSelected
            fitnessSelectProgramBadge.isVisible = item.isSelected
            fitnessSelectProgramTitle.text = item.name
            fitnessSelectProgramDuration.text =
                getString(R.string.stretching_duration_min_arg, item.durationMin)
            // The level is shown through its resourceId string, not its own text.
            fitnessSelectProgramLevel.text = getString(item.level.resourceId)
        }
    }
