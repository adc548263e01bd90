/*
 * Builds the adapter delegates for a tab of sexology practices and categories. Each outer row
 * delegate (Category, Categories, RecentlyLaunched) hosts a horizontal RecyclerView whose
 * DelegatesAdapter is made from the inner card delegates below. Every create block runs once per
 * view holder and sets the inner adapter, the decorations, the card widths and the click
 * listeners. Every bind block runs per item and only fills views or submits the inner list. All
 * clicks become MainSexologyClickInteraction values passed to the caller's callback, so navigation
 * is decided outside this file.
 */
package com.fensanix.kegel.screens.course.tab

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemMainSexologyCategoryBinding
import com.fensanix.kegel.databinding.ItemMainSexologyCategoryHorizontalListBinding
import com.fensanix.kegel.databinding.ItemMainSexologyCourseVerticalListBinding
import com.fensanix.kegel.databinding.ItemMainSexologyPracticeBinding
import com.fensanix.kegel.databinding.ItemMainSexologyPracticeSeeAllBinding
import com.fensanix.kegel.databinding.ItemMainSexologyRecentlyLaunchedCheckOtherBinding
import com.fensanix.kegel.databinding.ItemMainSexologyRecentlyLaunchedHorizontalListBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.submitListToAdapter
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.framework.util.HorizontalEdgesMarginDecorator
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import com.fensanix.kegel.framework.util.getScreenWidth
import com.fensanix.kegel.model.sexology.PracticeStatus
import com.fensanix.kegel.model.sexology.SexologyCheckOther
import com.fensanix.kegel.model.sexology.SexologyTapToSeeAll
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.model.sexology.SexologyUICategoryData
import com.fensanix.kegel.model.sexology.SexologyUIPracticeData

fun getMainSexologyPracticeVerticalDelegate(
    onItemClick: (MainSexologyClickInteraction) -> Unit
): BindItemBindingDelegate<SexologyUI.Category, ItemMainSexologyCourseVerticalListBinding> {
    // Passing the broad (MainSexologyClickInteraction) -> Unit callback where the inner delegates
    // expect a narrower subtype callback compiles because function parameters are contravariant.
    return LayoutItemDelegateBinding(
        SexologyUI.Category::class.java,
        ItemMainSexologyCourseVerticalListBinding::inflate
    ).create {
        val itemBinding = binding
        // The adapter and decorations are set in create, not bind, so rebinding a recycled row
        // does not stack more decorations or replace the adapter.
        with(itemBinding.horizontalRV) {
            adapter = DelegatesAdapter(
                getMainSexologyPracticeDelegate(onItemClick),
                getMainSexologyTapToSeeAllPracticeDelegate(onItemClick)
            )

            val startSpace = itemBinding.root.context.toDp(12)
            // The edge decorator gets the 12 value and the generic decorator gets the 4 value.
            // Together they space the first and last cards from the screen edges and separate the
            // cards between them.
            addItemDecoration(HorizontalEdgesMarginDecorator(startSpace))

            val genericMargin = itemBinding.root.context.toDp(4)
            addItemDecoration(HorizontalMarginDecorator(genericMargin))
        }

        with(itemBinding.headerLayout) {
            // The listener reads holdItem when tapped, not when created, so a recycled row reports
            // the category it currently shows. Nothing is sent while holdItem is null.
            root.setOnClickListener {
                holdItem?.let { category ->
                    onItemClick(MainSexologyClickInteraction.SeeAllPractice(category.categoryId))
                }
            }
        }
    }.bind { item ->
        val itemBinding = binding

        itemBinding.headerLayout.labelTV.text = item.headerTitle

        // The inner list may mix practice cards and SexologyTapToSeeAll cards. The inner adapter
        // picks the delegate by each element's class.
        itemBinding.horizontalRV.submitListToAdapter(item.dataList)
    }
}

fun getMainSexologyPracticeDelegate(
    onCourseClick: (MainSexologyClickInteraction.OpenPractice) -> Unit
): BindItemBindingDelegate<SexologyUIPracticeData, ItemMainSexologyPracticeBinding> {
    return LayoutItemDelegateBinding(
        SexologyUIPracticeData::class.java,
        ItemMainSexologyPracticeBinding::inflate
    ).create {
        val itemBinding = binding

        // Sizes each card so about two fit across the screen. For example, with a screen width of
        // 1080 and toDp(60) giving 180, the width is (1080 - 180) / 2 = 450. This is done once per
        // holder because the screen width does not change between binds.
        with(itemBinding) {
            val params = root.layoutParams
            val displayWidth = getScreenWidth(root.context)
            val startEndPadding = root.context.toDp(60)
            params.width = (displayWidth - startEndPadding) / 2
            root.layoutParams = params
        }

        itemBinding.root.setOnClickListener {
            holdItem?.let { practice ->
                onCourseClick(MainSexologyClickInteraction.OpenPractice(practice.id))
            }
        }
    }.bind { item ->
        val context = binding.root.context

        with(binding) {
            // The shimmer is shown again on every bind because a recycled card may have hidden it
            // for an earlier image. It is hidden only when the image reports ready.
            practiceShimmerContainer.visibility = View.VISIBLE

            // When imageUrl is null, no load starts and the shimmer container stays visible.
            item.imageUrl?.let { url ->
                practiceImage.loadUrlWithCallbacks(
                    url,
                    onResourceReady = {
                        practiceShimmerLayout.stopShimmer()
                        practiceShimmerContainer.visibility = View.GONE
                    }
                )
            }

            practiceTitle.text = item.name

            // partnerType provides both the label string and the start icon, so the two always
            // match.
            practiceType.text = context.getString(item.partnerType.stringRes)
            practiceType.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, item.partnerType.drawableRes),
                null,
                null,
                null
            )

            // Visibility is set on every bind so that recycled cards hide the status for Default
            // items. The icon and text below are updated only for the other statuses.
            practiceStatus.isVisible = item.status != PracticeStatus.Default
            if (item.status != PracticeStatus.Default) {
                practiceStatus.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, item.status.drawableRes),
                    null,
                    null,
                    null
                )
                // toStatusText is called inside PracticeStatus.run, which puts it in scope as a
                // member extension declared in PracticeStatus.
                practiceStatus.text = PracticeStatus.run { item.status.toStatusText(context) }
            }
        }
    }
}

fun getMainSexologyTapToSeeAllPracticeDelegate(
    onItemClick: (MainSexologyClickInteraction.SeeAllPractice) -> Unit
): BindItemBindingDelegate<SexologyTapToSeeAll, ItemMainSexologyPracticeSeeAllBinding> {
    return LayoutItemDelegateBinding(
        SexologyTapToSeeAll::class.java,
        ItemMainSexologyPracticeSeeAllBinding::inflate
    ).create {
        val itemBinding = binding

        with(itemBinding) {
            val params = root.layoutParams
            val displayWidth = getScreenWidth(root.context)
            val startEndPadding = root.context.toDp(60)
            // Uses the same half-screen width as the practice cards, so this card lines up with
            // them in the same row.
            params.width = (displayWidth - startEndPadding) / 2
            root.layoutParams = params
        }

        itemBinding.root.setOnClickListener {
            // Opens the same SeeAllPractice interaction as the row header, using the categoryId
            // carried by this item.
            holdItem?.let { seeAll ->
                onItemClick(MainSexologyClickInteraction.SeeAllPractice(seeAll.categoryId))
            }
        }
    }.bind { item ->
        binding.tapToSeeAllCountTV.text = "+" + item.count.toString()
    }
}

fun getMainSexologyCategoryHorizontalDelegate(
    onItemClick: (MainSexologyClickInteraction) -> Unit
): BindItemBindingDelegate<SexologyUI.Categories, ItemMainSexologyCategoryHorizontalListBinding> {
    return LayoutItemDelegateBinding(
        SexologyUI.Categories::class.java,
        ItemMainSexologyCategoryHorizontalListBinding::inflate
    ).create {
        val itemBinding = binding
        with(itemBinding.horizontalCategoryRV) {
            // Only one delegate is registered, so every element of item.dataList is expected to be
            // a SexologyUICategoryData.
            adapter = DelegatesAdapter(
                getMainSexologyCategoryDelegate(onItemClick),
            )

            val startSpace = itemBinding.root.context.toDp(12)
            addItemDecoration(HorizontalEdgesMarginDecorator(startSpace))

            val genericMargin = itemBinding.root.context.toDp(4)
            addItemDecoration(HorizontalMarginDecorator(genericMargin))
        }
    }.bind { item ->
        val itemBinding = binding

        itemBinding.horizontalCategoryRV.submitListToAdapter(item.dataList)
    }
}

/**
 * The click yields SeeAllPractice using the category's id, which is the same interaction the
 * practice row header sends.
 */
fun getMainSexologyCategoryDelegate(
    onCourseClick: (MainSexologyClickInteraction.SeeAllPractice) -> Unit
): BindItemBindingDelegate<SexologyUICategoryData, ItemMainSexologyCategoryBinding> {
    return LayoutItemDelegateBinding(
        SexologyUICategoryData::class.java,
        ItemMainSexologyCategoryBinding::inflate
    ).create {
        val itemBinding = binding

        with(itemBinding) {
            val params = root.layoutParams
            val displayWidth = getScreenWidth(root.context)
            val startEndPadding = root.context.toDp(60)
            params.width = (displayWidth - startEndPadding) / 2
            root.layoutParams = params
        }

        itemBinding.root.setOnClickListener {
            holdItem?.let { category ->
                onCourseClick(MainSexologyClickInteraction.SeeAllPractice(category.id))
            }
        }
    }.bind { item ->
        val itemBinding = binding

        with(itemBinding) {
            categoryShimmerContainer.visibility = View.VISIBLE

            // Unlike the practice card, imageUrl is passed without a null check, so a load is
            // started on every bind.
            categoryImageView.loadUrlWithCallbacks(
                item.imageUrl,
                onResourceReady = {
                    categoryShimmerLayout.stopShimmer()
                    categoryShimmerContainer.visibility = View.GONE
                }
            )

            // Limits the name to one line per word when it has fewer than three words. For
            // example, "Solo play" splits into 2 parts and gets maxLines = 2. With three or more
            // words, maxLines keeps whatever value the view already has.
            if (item.name.split(" ").size < 3) {
                categoryNameTV.maxLines = item.name.split(" ").size
            }

            categoryNameTV.text = item.name
            // Combines the number with a singular or plural word chosen by getQuantityStringSafety
            // from the plurals resource, with the two strings as alternatives. For example, an
            // amount of 3 gives "3 " followed by the chosen word.
            categoryPracticeAmountTV.text = "${item.practiceAmount} ${itemBinding.root.context.getQuantityStringSafety(
                R.plurals.practice_en,
                R.string.practice_single_en,
                R.string.practice_plural_en,
                item.practiceAmount
            )}"
            // An amount of zero or less hides the label, even though its text was still set above.
            categoryPracticeAmountTV.isVisible = item.practiceAmount > 0
        }
    }
}

fun getMainSexologyRecentlyLaunchedPracticeVerticalDelegate(
    onItemClick: (MainSexologyClickInteraction) -> Unit
): BindItemBindingDelegate<SexologyUI.RecentlyLaunched, ItemMainSexologyRecentlyLaunchedHorizontalListBinding> {
    return LayoutItemDelegateBinding(
        SexologyUI.RecentlyLaunched::class.java,
        ItemMainSexologyRecentlyLaunchedHorizontalListBinding::inflate
    ).create {
        val itemBinding = binding
        with(itemBinding.horizontalRV) {
            // Reuses the practice card delegate and adds the "check other" card, so the list can
            // end with that extra card.
            adapter = DelegatesAdapter(
                getMainSexologyPracticeDelegate(onItemClick),
                getMainSexologyCheckOtherRecentlyLaunchedDelegate(onItemClick)
            )

            val startSpace = itemBinding.root.context.toDp(12)
            addItemDecoration(HorizontalEdgesMarginDecorator(startSpace))

            val genericMargin = itemBinding.root.context.toDp(4)
            addItemDecoration(HorizontalMarginDecorator(genericMargin))
        }
    }.bind { item ->
        binding.headerLayout.headerTV.text = binding.root.context.resources.getString(R.string.recently_launched_en)
        binding.horizontalRV.submitListToAdapter(item.dataList)
    }
}

fun getMainSexologyCheckOtherRecentlyLaunchedDelegate(
    onItemClick: (MainSexologyClickInteraction.CheckOtherRecentlyPractices) -> Unit
): BindItemBindingDelegate<SexologyCheckOther, ItemMainSexologyRecentlyLaunchedCheckOtherBinding> {
    return LayoutItemDelegateBinding(
        SexologyCheckOther::class.java,
        ItemMainSexologyRecentlyLaunchedCheckOtherBinding::inflate
    ).create {
        val itemBinding = binding

        with(itemBinding) {
            val params = root.layoutParams
            val displayWidth = getScreenWidth(root.context)
            val startEndPadding = root.context.toDp(60)
            params.width = (displayWidth - startEndPadding) / 2
            root.layoutParams = params
        }

        itemBinding.root.setOnClickListener {
            holdItem?.let {
                // CheckOtherRecentlyPractices carries no data. The holdItem check only makes sure
                // an item is bound before the click is sent.
                onItemClick(MainSexologyClickInteraction.CheckOtherRecentlyPractices)
            }
        }
    }.bind { }
}
