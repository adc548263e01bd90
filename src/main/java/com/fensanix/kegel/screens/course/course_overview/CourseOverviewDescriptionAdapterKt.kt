/*
 * Builds the list-item delegate for a CourseOverviewDescription row. It inflates the description
 * binding and copies the description text into one text view on each bind.
 */
package com.fensanix.kegel.screens.course.course_overview

import com.fensanix.kegel.databinding.ItemCourseOverviewDescriptionBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun courseOverviewDescriptionAdapter(): BindItemBindingDelegate<CourseOverviewDescription, ItemCourseOverviewDescriptionBinding> =
    LayoutItemDelegateBinding<CourseOverviewDescription, ItemCourseOverviewDescriptionBinding>(
        CourseOverviewDescription::class.java,
        ItemCourseOverviewDescriptionBinding::inflate
    ).create { }.bind { item ->
        binding.run {
            // No formatting is applied, so the text appears exactly as it is stored in the item.
            itemCourseOverviewDescriptionText.text = item.description
        }
    }
