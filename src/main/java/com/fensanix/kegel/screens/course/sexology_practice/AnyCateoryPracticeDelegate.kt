/*
 * Builds a list-item delegate that renders one SexologyUIPracticeData into the
 * ItemAnyCategoryPracticeBinding layout. The create block runs once for each view holder and wires
 * the click. The bind block runs for each item and fills in the image, title, partner type and
 * status. The click handler reads holdItem when the tap happens, so it reports whichever item is
 * bound at that moment.
 */
package com.fensanix.kegel.screens.course.sexology_practice

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.fensanix.kegel.databinding.ItemAnyCategoryPracticeBinding
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.model.sexology.PracticeStatus
import com.fensanix.kegel.model.sexology.SexologyUIPracticeData

/**
 * The delegate only wraps the practice id in OpenPractice and hands it to onCourseClick; what
 * happens next is up to the caller.
 */
fun getAnyCategoryPracticeDelegate(
    onCourseClick: (AnyCategoryClickInteraction.OpenPractice) -> Unit
): BindItemBindingDelegate<SexologyUIPracticeData, ItemAnyCategoryPracticeBinding> =
    LayoutItemDelegateBinding<SexologyUIPracticeData, ItemAnyCategoryPracticeBinding>(
        SexologyUIPracticeData::class.java,
        ItemAnyCategoryPracticeBinding::inflate
    ).create {
        binding.root.setOnClickListener {
            // If holdItem is null, for example before any bind, the tap does nothing.
            holdItem?.let { data ->
                onCourseClick(AnyCategoryClickInteraction.OpenPractice(data.id))
            }
        }
    }.bind { course ->
        with(binding) {
            val context = root.context

            val imageUrl = course.imageUrl
            // Without a URL no load starts, so the shimmer keeps running, because only
            // onResourceReady stops it and hides its container.
            if (imageUrl != null) {
                anyCategoryIV.loadUrlWithCallbacks(
                    imageUrl,
                    onResourceReady = {
                        anyCategoryShimmerLayout.stopShimmer()
                        anyCategoryShimmerContainer.visibility = View.GONE
                    }
                )
            }
            anyCategoryTitleTV.text = course.name

            // partnerType supplies both the label string and the leading icon drawable.
            anyCategoryTypeTV.text = context.getString(course.partnerType.stringRes)
            anyCategoryTypeTV.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, course.partnerType.drawableRes),
                null,
                null,
                null
            )

            // The status label is only shown for non-default practice states
            anyCategoryStatusTV.visibility =
                if (course.status != PracticeStatus.Default) View.VISIBLE else View.GONE
            // Text and icon are set only when the status is shown, so a Default item leaves the
            // earlier values in the hidden view.
            if (course.status != PracticeStatus.Default) {
                anyCategoryStatusTV.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, course.status.drawableRes),
                    null,
                    null,
                    null
                )
                // The run block makes PracticeStatus the receiver, which brings toStatusText into
                // scope.
                anyCategoryStatusTV.text = PracticeStatus.run { course.status.toStatusText(context) }
            }
        }
    }
