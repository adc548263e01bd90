/*
 * Builds two list-item delegates that show a course week's title and a subtitle counting its
 * lessons and practices. The multi-week delegate also shows or hides the connector views above and
 * below each row from the item's isFirst and isLast flags, while the single-week delegate has no
 * connectors. Both use the private subtitle helpers below, which join a lesson count with an
 * optional practice count.
 */
package com.fensanix.kegel.screens.course.course_overview

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemCourseOverviewSingleWeekBinding
import com.fensanix.kegel.databinding.ItemCourseOverviewWeekBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create

fun courseOverviewWeekAdapter(): BindItemBindingDelegate<CourseOverviewWeeks, ItemCourseOverviewWeekBinding> =
    LayoutItemDelegateBinding(CourseOverviewWeeks::class.java, ItemCourseOverviewWeekBinding::inflate)
        .create { }
        .bind {
            with(binding) {
                courseOverviewWeekTitle.text = it.week.title
                courseOverviewWeekSubtitle.text =
                    root.context.getWeekSubtitle(it.lessonsAmount, it.practicesAmount)
                // The first week has no connector above it, the last one none below it
                when {
                    // An item flagged both first and last takes this branch, so it keeps its
                    // bottom connector. Every branch sets both views, so a rebound view keeps no
                    // visibility left from its previous item.
                    it.isFirst -> {
                        courseOverviewWeekTop.isGone = true
                        courseOverviewWeekBottom.isVisible = true
                    }
                    it.isLast -> {
                        courseOverviewWeekTop.isVisible = true
                        courseOverviewWeekBottom.isGone = true
                    }
                    else -> {
                        courseOverviewWeekTop.isVisible = true
                        courseOverviewWeekBottom.isVisible = true
                    }
                }
            }
        }

fun courseOverviewSingleWeekAdapter(): BindItemBindingDelegate<CourseOverviewSingleWeek, ItemCourseOverviewSingleWeekBinding> =
    LayoutItemDelegateBinding(CourseOverviewSingleWeek::class.java, ItemCourseOverviewSingleWeekBinding::inflate)
        .create { }
        .bind {
            with(binding) {
                courseOverviewWeekTitle.text = it.week.title
                courseOverviewWeekSubtitle.text =
                    root.context.getWeekSubtitle(it.lessonsAmount, it.practicesAmount)
            }
        }

private fun Context.getWeekSubtitle(lessonsAmount: Int, practicesAmount: Int): String {
    // Lessons always come first and appear even at zero, and the practice part brings its own
    // separator. So 3 lessons and 2 practices give "3 <lesson word> | 2 <practice word>", while 3
    // lessons and 0 practices give just "3 <lesson word>".
    return getLessonTitle(lessonsAmount).plus(getPracticeTitle(practicesAmount))
}

private fun Context.getPracticeTitle(amount: Int): String {
    // A zero or negative count yields an empty string, so no dangling separator follows the lesson
    // part.
    return if (amount > 0) {
        val count = getQuantityStringSafety(
            R.plurals.practice_en,
            R.string.practice_single_en,
            R.string.practice_plural_en,
            amount
        )
        " | $amount $count"
    } else {
        ""
    }
}

private fun Context.getLessonTitle(amount: Int): String {
    val count = getQuantityStringSafety(
        R.plurals.lesson_en,
        R.string.lesson_single_en,
        R.string.lesson_plural_en,
        amount
    )
    return "$amount $count"
}
