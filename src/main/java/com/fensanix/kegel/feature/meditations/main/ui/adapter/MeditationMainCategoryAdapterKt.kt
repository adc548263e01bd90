/*
 * Builds two list-item delegates for the meditations main screen: a category row that holds a
 * horizontal list, and the meditation card shown inside that list. The category delegate gives its
 * nested DelegatesAdapter the card delegate and the same onItemClick callback. Header taps and
 * card taps therefore both reach one handler as MeditationMainInteraction values. The create
 * blocks set up adapters, decorations, sizing and listeners, and the trailing item blocks fill
 * views from each bound item.
 */
package com.fensanix.kegel.feature.meditations.main.ui.adapter

import android.view.View
import androidx.core.view.updateLayoutParams
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemMainMeditationBinding
import com.fensanix.kegel.databinding.ItemMainMeditationCategoryVerticalListBinding
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.plus
import com.fensanix.kegel.extensions.submitListToAdapter
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationMainInteraction
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUICategoryData
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.framework.util.HorizontalEdgesMarginDecorator
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import com.fensanix.kegel.framework.util.getScreenWidth

fun getMeditationMainCategoryAdapter(
    onItemClick: (MeditationMainInteraction) -> Unit,
): BindItemBindingDelegate<MeditationUI.Category, ItemMainMeditationCategoryVerticalListBinding> = bind<MeditationUI.Category, ItemMainMeditationCategoryVerticalListBinding>(
    create(
        LayoutItemDelegateBinding(
            MeditationUI.Category::class.java, ItemMainMeditationCategoryVerticalListBinding::inflate
        )
    ){
        // Each category row gets its own nested adapter, which renders the row's cards with the
        // practice delegate below.
        binding.horizontalRV.adapter = DelegatesAdapter(
            getMainMeditationPracticeDelegate(onItemClick)
        )
        binding.horizontalRV.addItemDecoration(
            HorizontalEdgesMarginDecorator(
                binding.root.context.toDp(12)
            )
        )
        binding.horizontalRV.addItemDecoration(
            HorizontalMarginDecorator(
                binding.root.context.toDp(4)
            )
        )
        binding.headerLayout.root.setOnClickListener {
            // holdItem is read when the tap happens, not when the listener is set, so a reused row
            // reports the category bound to it now; a null holdItem makes the tap do nothing.
            holdItem?.run { onItemClick.invoke(MeditationMainInteraction.OpenCategory(this.categoryId)) }
        }
    }
){ item ->
    binding.headerLayout.labelTV.text = item.headerTitle
    // The nested adapter set up in create receives this category's cards, so the horizontal list
    // shows only the current item's dataList.
    binding.horizontalRV.submitListToAdapter(item.dataList)
}

fun getMainMeditationPracticeDelegate(
    onItemClick: (MeditationMainInteraction) -> Unit,
): BindItemBindingDelegate<MeditationUICategoryData, ItemMainMeditationBinding> = bind<MeditationUICategoryData, ItemMainMeditationBinding>(
    create(
        LayoutItemDelegateBinding(
            MeditationUICategoryData::class.java, ItemMainMeditationBinding::inflate
        )
    ){
        // Two cards fit the screen width minus the side margins
        binding.root.updateLayoutParams {
            // For example, if the screen width is 1080 and toDp(60) returns 180, each card is
            // (1080 - 180) / 2 = 450 wide, using integer division.
            width = (getScreenWidth(binding.root.context) - binding.root.context.toDp(60)) / 2
        }
        binding.root.setOnClickListener {
            // The card reports its own id, while the header above reports the categoryId.
            holdItem?.run { onItemClick.invoke(MeditationMainInteraction.OpenMeditation(this.id)) }
        }
    }
){ item->
    val context = binding.root.context
    // The shimmer is shown again on every bind because a reused view may have hidden it after an
    // earlier load; only onResourceReady hides it.
    binding.meditationShimmerContainer.visibility = View.VISIBLE
    binding.meditationImage.loadUrlWithCallbacks(
        item.imageUrl,
        onResourceReady = {
            binding.meditationShimmerLayout.stopShimmer()
            binding.meditationShimmerContainer.visibility = View.GONE
        }
    )
    binding.meditationTitle.text = item.name
    // The label joins the duration number, a space and the min_en string resource through the
    // project's plus extension.
    binding.meditationTime.text = item.duration.toString().plus(" ", context.getString(R.string.min_en))
}
