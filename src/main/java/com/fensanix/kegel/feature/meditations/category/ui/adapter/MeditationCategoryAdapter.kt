/*
 * Builds a list item delegate that shows one meditation category card and reports taps by its id.
 * The create step attaches a click listener that reads holdItem only when a click happens, so a
 * reused view reports the item it currently shows. The bind lambda then fills in the image, title
 * and duration for each item.
 */
package com.fensanix.kegel.feature.meditations.category.ui.adapter

import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemMeditationCategoryBinding
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.plus
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUICategoryData
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun getMeditationCategoryAdapter(onMeditationClick: (id: Int) ->
        Unit): BindItemBindingDelegate<MeditationUICategoryData, ItemMeditationCategoryBinding> =
        bind(
    create(
        LayoutItemDelegateBinding(MeditationUICategoryData::class.java,
            ItemMeditationCategoryBinding::inflate),
        {
            binding.root.setOnClickListener {
                val item = holdItem
                // Taps that arrive before any item has been bound are ignored.
                if (item != null) {
                    onMeditationClick(item.id)
                }
            }
        }
    )
) { item ->
    binding.apply {
        // The shimmer placeholder is stopped and hidden only from the ready callback; nothing else
        // in this binding hides it.
        anyCategoryIV.loadUrlWithCallbacks(
            item.imageUrl,
            onResourceReady = {
                anyCategoryShimmerLayout.stopShimmer()
                anyCategoryShimmerContainer.visibility = View.GONE
            }
        )
        anyCategoryTitleTV.text = item.name
        meditationTime.text = item.duration.toString()
                .plus(" ", binding.root.context.getString(R.string.min_en))
    }
}
