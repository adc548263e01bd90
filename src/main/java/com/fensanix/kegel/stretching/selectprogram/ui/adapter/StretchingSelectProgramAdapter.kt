/*
 * Builds a list delegate that shows StretchingSelectProgramUI items. The create block wires a
 * click listener once per inflated item view, and the bind block fills that view from each item
 * passed to it. Clicks report the id of whatever item the view holds at that moment, and the
 * item's selection flag drives both the root's selected state and the badge.
 */
package com.fensanix.kegel.stretching.selectprogram.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemStretchingSelectProgramBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.stretching.selectprogram.presentation.model.StretchingSelectProgramUI

fun getStretchingSelectProgramAdapter(
    onItemClick: (id: Int) -> Unit
): BindItemBindingDelegate<StretchingSelectProgramUI, ItemStretchingSelectProgramBinding> =
    LayoutItemDelegateBinding(
        StretchingSelectProgramUI::class.java,
        ItemStretchingSelectProgramBinding::inflate
    ).create {
        binding.root.setOnClickListener {
            // Reads holdItem at click time rather than capturing an item, so a reused view reports
            // the item it currently shows; with no item held the click is ignored.
            holdItem?.let { onItemClick(it.id) }
        }
    }.bind { item ->
        with(binding) {
            // The shimmer placeholder is stopped and its container removed only once the image
            // resource is ready.
            selectProgramImage.loadUrlWithCallbacks(
                url = item.imageUrl,
                onResourceReady = {
                    selectProgramShimmerLayout.stopShimmer()
                    selectProgramShimmerContainer.visibility = View.GONE
                }
            )
            // Setting isSelected on the root lets state-based backgrounds react, and the badge
            // follows the same flag.
            root.isSelected = item.isSelected
            selectProgramBadge.isVisible = item.isSelected
            selectProgramTitle.text = item.name
            selectProgramDuration.text =
                getString(R.string.stretching_duration_min_arg, item.durationMin)
            selectProgramLevel.text = getString(item.level.resourceId)
        }
    }
