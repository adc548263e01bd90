/*
 * Builds a list delegate for SexologyCourseDataUI items. The create block wires the image click,
 * and the bind block fills the image, title, tag, week text, progress and completion badge from
 * each item. The shimmer placeholder is hidden once the image is ready.
 */
package com.fensanix.kegel.screens.course.sexology_course

import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemSexologyCourseBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.model.sexology.SexologyCourseDataUI

//Adapter for displaying sexology course list
//we need to pass as a parameter a callback that will be triggered to the click event
fun sexologyCourseDelegateAdapter(
    onItemClick: (SexologyCourseDataUI) -> Unit
): BindItemBindingDelegate<SexologyCourseDataUI, ItemSexologyCourseBinding> =
    LayoutItemDelegateBinding(
        SexologyCourseDataUI::class.java, ItemSexologyCourseBinding::inflate
    ).create {
        //Binding the click event
        binding.image.setOnClickListener {
            // Reads the held item when the click happens, and the click is ignored while it is
            // null.
            holdItem?.let { onItemClick(it) }
        }
    }.bind { item ->

        binding.image.loadUrlWithCallbacks(
            item.imageUrl,
            onResourceReady = {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerContainer.isVisible = false
            }
        )

        binding.title.text = item.name

        binding.courseType.text = item.tag

        binding.description.text = binding.root.context.getQuantityStringSafety(
            R.plurals.x_week_course_en,
            R.string.x_week_course_single_en,
            R.string.x_week_course_plural_en,
            item.weeks,
            item.weeks
        )

        binding.progressIndicator.isVisible = item.opened

        // Max and progress are set only for opened courses; for the others the indicator is hidden
        // and keeps the values last set on this view.
        if (item.opened) {
            binding.progressIndicator.max = item.maxProgress
            binding.progressIndicator.progress = item.progress
        }

        binding.courseCompletedBadge.isVisible = item.isCourseCompleted
    }
