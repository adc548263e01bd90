/*
 * Builds two list-item delegates for the meditation main screen: a row that holds a horizontal
 * RecyclerView of recently launched entries, and a "check other" tile shown inside that row. The
 * row delegate sets up its inner adapter and spacing once in create, then each bind sets the
 * header text and submits the item's dataList. Both delegates share the same onItemClick callback,
 * so a tap on the tile reaches the screen's handler.
 */
package com.fensanix.kegel.feature.meditations.main.ui.adapter

import android.view.ViewGroup
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemMainMeditatioRecentlyLaunchedCheckOtherBinding
import com.fensanix.kegel.databinding.ItemMainMeditationRecentlyLaunchedHorizontalListBinding
import com.fensanix.kegel.extensions.submitListToAdapter
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationMainInteraction
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.feature.meditations.main.presentation.model.RecentlyCheckOther
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.framework.util.HorizontalEdgesMarginDecorator
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import com.fensanix.kegel.framework.util.getScreenWidth

fun getMeditationMainRecentlyLaunchedActivityVerticalDelegate(
    onItemClick: (MeditationMainInteraction) -> Unit
): BindItemBindingDelegate<MeditationUI.RecentlyLaunched, ItemMainMeditationRecentlyLaunchedHorizontalListBinding> =
    LayoutItemDelegateBinding(
        MeditationUI.RecentlyLaunched::class.java,
        ItemMainMeditationRecentlyLaunchedHorizontalListBinding::inflate
    ).create {
        binding.horizontalRV.apply {
            // The inner adapter is made once per row view and reused, so binds only swap its list.
            adapter = DelegatesAdapter(
                getMainMeditationPracticeDelegate(onItemClick),
                getMeditationMainCheckOtherRecentlyLaunchedDelegate(onItemClick)
            )
            with(binding.root.context) {
                // Decorations are added in create because adding them in bind would stack another
                // margin on each rebind.
                addItemDecoration(HorizontalEdgesMarginDecorator(toDp(12)))
                addItemDecoration(HorizontalMarginDecorator(toDp(4)))
            }
        }
    }.bind {
        binding.headerLayout.headerTV.text = binding.root.context.resources.getString(R.string.recently_launched_en)
        // The list goes to the inner adapter, whose two delegates take practice entries and
        // RecentlyCheckOther tiles.
        binding.horizontalRV.submitListToAdapter(it.dataList)
    }

fun getMeditationMainCheckOtherRecentlyLaunchedDelegate(
    onItemClick: (MeditationMainInteraction) -> Unit
): BindItemBindingDelegate<RecentlyCheckOther, ItemMainMeditatioRecentlyLaunchedCheckOtherBinding> =
    LayoutItemDelegateBinding(
        RecentlyCheckOther::class.java,
        ItemMainMeditatioRecentlyLaunchedCheckOtherBinding::inflate
    ).create {
        // Half of the screen width left after 60dp of spacing
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.LayoutParams).apply {
            // For example, with a screen width of 1080 and toDp(60) returning 180, the width is
            // (1080 - 180) / 2 = 450.
            width = (getScreenWidth(binding.root.context) - binding.root.context.toDp(60)) / 2
        }

        binding.root.setOnClickListener {
            // Taps before any item is bound are ignored, and the event itself carries no item
            // data.
            holdItem?.let { onItemClick(MeditationMainInteraction.CheckOtherRecentlyPractices) }
        }
    }.bind { _ -> }
