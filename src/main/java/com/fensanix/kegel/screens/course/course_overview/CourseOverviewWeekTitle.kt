/*
 * Provides the delegate for the weeks list's heading row, bound to the CourseOverviewWeeksTitle
 * object. Create and bind get no blocks, so the row shows only what its inflated layout holds.
 */
package com.fensanix.kegel.screens.course.course_overview

import com.fensanix.kegel.databinding.ItemCourseOverviewWeekTitleBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun courseOverviewWeekTitle(): BindItemBindingDelegate<CourseOverviewWeeksTitle, ItemCourseOverviewWeekTitleBinding> =
    LayoutItemDelegateBinding(CourseOverviewWeeksTitle::class.java, ItemCourseOverviewWeekTitleBinding::inflate)
        .create()
        .bind()
