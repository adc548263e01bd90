/*
 * Builds the list-item delegates for the in-progress screen: course cards, practice cards and a
 * header for each of the two groups. Each delegate ties one SexologyUI subtype to its view
 * binding. The create block wires clicks and the bind block fills the views from the item. Clicks
 * read the currently held item when tapped and pass its id, wrapped in an
 * InProgressClickInteraction, to the callback the caller supplied.
 */
package com.fensanix.kegel.screens.in_progress

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemInProgressCourseBinding
import com.fensanix.kegel.databinding.ItemInProgressTitleBinding
import com.fensanix.kegel.databinding.ItemSexologyInProgressPracticeBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.model.sexology.PracticeStatus
import com.fensanix.kegel.model.sexology.SexologyUI

/**
 * Course card delegate; a tap reports the bound course's id as OpenCourse, and bind shows image,
 * name and progress.
 */
fun getCourseInProgressDelegate(
    onCourseClick: (InProgressClickInteraction.OpenCourse) -> Unit,
): BindItemBindingDelegate<SexologyUI.CourseInProgress, ItemInProgressCourseBinding> =
    LayoutItemDelegateBinding(
        type = SexologyUI.CourseInProgress::class.java,
        inflate = ItemInProgressCourseBinding::inflate
    ).create {
        binding.root.setOnClickListener {
            // The item is read when the tap happens, not when the listener is made, so a reused
            // view reports whatever it currently holds; with no held item the tap is ignored.
            holdItem?.let { item ->
                onCourseClick(InProgressClickInteraction.OpenCourse(item.id))
            }
        }
    }.bind {
        val binding = binding
        // Only onResourceReady is passed, so the shimmer keeps running until the image has loaded.
        binding.image.loadUrlWithCallbacks(
            it.imageUrl,
            onResourceReady = {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerContainer.visibility = View.GONE
            }
        )
        binding.title.text = it.name
        // Max is set before progress, so a clamping progress view never cuts the new value to the
        // old bound: with an old max of 100, a new max of 200 and progress 150, setting progress
        // first would store 100.
        binding.progressIndicator.max = it.maxProgress
        binding.progressIndicator.progress = it.progress
    }

/**
 * Header for the course group; its text is a fixed string resource and ignores the item's
 * contents.
 */
fun getCourseInProgressTitleDelegate(): BindItemBindingDelegate<SexologyUI.CourseInProgressTitle, ItemInProgressTitleBinding> =
    LayoutItemDelegateBinding(
        type = SexologyUI.CourseInProgressTitle::class.java,
        inflate = ItemInProgressTitleBinding::inflate
    ).create { }.bind {
        val binding = binding
        binding.title.text = binding.root.context.getString(R.string.sex_courses_title_en)
    }

/**
 * Practice card delegate; a tap reports the bound practice's id as OpenPractice.
 */
fun getPracticeInProgressDelegate(
    onPracticeClick: (InProgressClickInteraction.OpenPractice) -> Unit,
): BindItemBindingDelegate<SexologyUI.PracticeInProgress, ItemSexologyInProgressPracticeBinding> =
    LayoutItemDelegateBinding(
        type = SexologyUI.PracticeInProgress::class.java,
        inflate = ItemSexologyInProgressPracticeBinding::inflate
    ).create {
        binding.root.setOnClickListener {
            holdItem?.let { item ->
                onPracticeClick(InProgressClickInteraction.OpenPractice(item.id))
            }
        }
    }.bind { practiceInProgressData ->
        val binding = binding
        binding.apply {
            val context = root.context

            val img = practiceInProgressData.imageUrl
            // With a null imageUrl nothing is loaded; the previous load and image are cleared and
            // the shimmer runs.
            if (img == null) {
                // Clearing cancels any earlier request on this ImageView and blanks it, so a
                // reused view neither shows nor later receives another practice's image.
                Glide.with(image).clear(image)
                shimmerContainer.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }
            img?.let {
                image.loadUrlWithCallbacks(
                    img,
                    onResourceReady = {
                        shimmerLayout.stopShimmer()
                        shimmerContainer.visibility = View.GONE
                    }
                )
            }

            // Status is shown and filled only for non-Default statuses; with Default it is just
            // hidden, and its earlier drawable and text stay out of view.
            status.isVisible = practiceInProgressData.status != PracticeStatus.Default

            if (practiceInProgressData.status != PracticeStatus.Default) {
                status.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        context,
                        practiceInProgressData.status.drawableRes
                    ),
                    null,
                    null,
                    null
                )
                // PracticeStatus is the receiver here so that toStatusText, declared in its scope,
                // resolves on the status value.
                status.text = PracticeStatus.run { practiceInProgressData.status.toStatusText(context) }
            }

            title.text = practiceInProgressData.name.getString(context)
            // Quantity is fixed at 1, so this label is the same for every practice.
            type.text = root.context.getQuantityStringSafety(
                quantity = 1,
                id = R.plurals.practice_en,
                singleStringId = R.string.practice_single_en,
                pluralStringId = R.string.practice_plural_en
            )
            // Extra space under the status once the title wraps to several lines
            title.post {
                // Posting delays the check until after layout, when lineCount reflects the real
                // wrapping; it also applies only while the status is visible.
                if (title.lineCount > 1 && status.isVisible) {
                    status.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = context.toDp(8)
                    }
                }
            }
        }
    }

/**
 * Header for the standalone practice group, with a fixed string resource as its text.
 */
fun getPracticeInProgressTitleDelegate(): BindItemBindingDelegate<SexologyUI.PracticeInProgressTitle, ItemInProgressTitleBinding> =
    LayoutItemDelegateBinding(
        type = SexologyUI.PracticeInProgressTitle::class.java,
        inflate = ItemInProgressTitleBinding::inflate
    ).create { }.bind {
        val binding = binding
        binding.title.text = binding.root.context.getString(R.string.standalone_practices_en)
    }
