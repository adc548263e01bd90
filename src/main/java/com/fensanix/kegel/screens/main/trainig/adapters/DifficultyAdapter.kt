/*
 * Builds a list-item delegate that shows a difficulty level as a localized label and, when the row
 * is tapped, reports that level through the supplied callback.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemDifficultyBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.DifficultyData

fun getDifficultyAdapter(onClick : (KegelInteractionEvent) -> Unit): BindItemBindingDelegate<DifficultyData, ItemDifficultyBinding> =
    LayoutItemDelegateBinding(DifficultyData::class.java,ItemDifficultyBinding::inflate).create {
        binding.root.setOnClickListener {
            // Taps while no item is held are ignored, so the callback fires only for a bound row.
            holdItem?.let {
                // The level is read when the row is tapped, so it matches whichever item is bound
                // at that moment.
                onClick(KegelInteractionEvent.DifficultyEvent(it.currentDifficultyLevel))
            }
        }
    }.bind { item ->
        binding.profileLevelTV.text = binding.root.context.getString(R.string.level,item.currentDifficultyLevel)
    }
