/*
 * Builds two list-item delegates: an outer row that shows a header and a horizontal, page-snapping
 * carousel of courses, and the course card used inside that carousel. The outer delegate creates
 * the child adapter once per view holder in create, and bind only passes it a new list. Both
 * delegates send taps to the given callback, but only once the holder holds an item.
 */
package com.fensanix.kegel.screens.course.tab

import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemMainSexologyCourseBinding
import com.fensanix.kegel.databinding.ItemMainSexologyCourseVerticalListBinding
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
import com.fensanix.kegel.model.sexology.SexologyCourseDataUI
import com.fensanix.kegel.model.sexology.SexologyUI

private const val START_MARGIN_DP = 12
private const val ITEM_MARGIN_DP = 4
/**
 * Subtracted from the screen width so that each card is narrower than the screen by this margin.
 */
private const val ITEM_HORIZONTAL_MARGIN_DP = 52

fun getMainSexologyCourseVerticalDelegate(
  onItemClick: (MainSexologyClickInteraction) -> Unit,
): BindItemBindingDelegate<SexologyUI.Course, ItemMainSexologyCourseVerticalListBinding> =
  LayoutItemDelegateBinding(SexologyUI.Course::class.java, ItemMainSexologyCourseVerticalListBinding::inflate)
    .create {
      val holder = this
      val binding = holder.binding
      val recyclerView = binding.horizontalRV
      // Makes each fling settle on a single card. It is attached in create, so this happens once
      // per holder.
      val snapHelper = PagerSnapHelper()
      snapHelper.attachToRecyclerView(recyclerView)

      // The same callback works here because a function taking any MainSexologyClickInteraction
      // also accepts OpenCourse.
      val childDelegate = getMainSexologyCourseDelegate(onItemClick)
      recyclerView.adapter = DelegatesAdapter(childDelegate)
      // Decorations are added in create rather than bind, so rebinding a recycled holder does not
      // stack extra margins.
      recyclerView.addItemDecoration(HorizontalEdgesMarginDecorator(binding.root.context.toDp(START_MARGIN_DP)))
      recyclerView.addItemDecoration(HorizontalMarginDecorator(binding.root.context.toDp(ITEM_MARGIN_DP)))

      binding.headerLayout.root.setOnClickListener {
        // Taps before the first bind are ignored. Which item is held does not matter, since the
        // event carries no data.
        holder.holdItem?.let { _ ->
          onItemClick(MainSexologyClickInteraction.SeeAllCourses)
        }
      }
    }
    .bind { item ->
      val binding = this.binding
      val headerLayout = binding.headerLayout
      headerLayout.labelTV.text = binding.root.context.getString(R.string.sex_courses_title_en)
      val recyclerView = binding.horizontalRV
      recyclerView.submitListToAdapter(item.dataList)
    }

fun getMainSexologyCourseDelegate(
  onCourseClick: (MainSexologyClickInteraction.OpenCourse) -> Unit,
): BindItemBindingDelegate<SexologyCourseDataUI, ItemMainSexologyCourseBinding> =
  LayoutItemDelegateBinding(SexologyCourseDataUI::class.java, ItemMainSexologyCourseBinding::inflate)
    .create {
      val holder = this
      val binding = holder.binding

      val root = binding.root
      val layoutParams = root.layoutParams
      with(binding.root.context) {
        // For example, if getScreenWidth returns 1080 and toDp(52) returns 156, the card is 924
        // wide.
        layoutParams.width =
          getScreenWidth(this) - toDp(ITEM_HORIZONTAL_MARGIN_DP)
      }
      // Assigning the params back makes the root view apply the changed width.
      root.layoutParams = layoutParams

      binding.shimmerLayout.setOnClickListener {
        holder.holdItem?.let {
          onCourseClick(MainSexologyClickInteraction.OpenCourse(it.id))
        }
      }
      binding.image.setOnClickListener {
        holder.holdItem?.let {
          onCourseClick(MainSexologyClickInteraction.OpenCourse(it.id))
        }
      }
    }
    .bind { item ->
      val binding = this.binding
      // Recycled holders may have hidden the shimmer earlier, so it is shown again on every bind.
      // Only onResourceReady hides it.
      binding.shimmerContainer.isVisible = true

      binding.image.loadUrlWithCallbacks(item.imageUrl, onResourceReady = {
        with(binding) {
          shimmerLayout.stopShimmer()
          shimmerContainer.isVisible = false
        }
      })

      binding.title.text = item.name
      binding.courseType.text = item.tag
      // item.weeks is passed twice: once to pick the plural form and once as the format argument.
      binding.description.text = binding.root.context.getQuantityStringSafety(
        R.plurals.x_week_course_en,
        R.string.x_week_course_single_en,
        R.string.x_week_course_plural_en,
        item.weeks,
        item.weeks
      )
      binding.progressIndicator.isVisible = item.opened
      // Max and progress are set only for opened courses. A hidden indicator keeps the values from
      // its previous bind.
      if (item.opened) {
        binding.progressIndicator.max = item.maxProgress
        binding.progressIndicator.progress = item.progress
      }
      binding.courseCompletedBadge.isVisible = item.isCourseCompleted
    }
