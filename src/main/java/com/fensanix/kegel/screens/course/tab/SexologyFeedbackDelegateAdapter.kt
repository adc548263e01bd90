/*
 * Builds the list delegate that shows a SexologyUI.Feedback item using the
 * ItemCourseMainFeedbackBinding layout. The click listener is attached when the holder is created
 * and reports MainSexologyClickInteraction.Feedback through the supplied callback. The bind step
 * is empty, so binding an item leaves the view unchanged.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.databinding.ItemCourseMainFeedbackBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.model.sexology.SexologyUI

fun getSexologyFeedbackDelegateAdapter(
    onItemClick: (interaction: MainSexologyClickInteraction) -> Unit
): BindItemBindingDelegate<SexologyUI.Feedback, ItemCourseMainFeedbackBinding> =
    LayoutItemDelegateBinding(SexologyUI.Feedback::class.java, ItemCourseMainFeedbackBinding::inflate)
        .create {
            // Set in create rather than in bind, so each holder gets one listener that is reused
            // for every item it later shows.
            binding.root.setOnClickListener {
                // Only react once an item is bound to this holder
                holdItem?.run { onItemClick(MainSexologyClickInteraction.Feedback) }
            }
        }
        .bind { }
