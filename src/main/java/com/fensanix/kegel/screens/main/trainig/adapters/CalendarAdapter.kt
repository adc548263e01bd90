/*
 * Defines the list-item delegate for a CalendarData row. On each bind it fills the month label and
 * the days-left text, passes the current day to the calendar view, and styles the premium badge
 * and state text when the item is active.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemCalendarBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.data.CalendarData

fun getCalendarAdapter(): BindItemBindingDelegate<CalendarData, ItemCalendarBinding> {
    // The empty create block attaches no listeners, so all the work happens in bind for each item.
    return LayoutItemDelegateBinding(CalendarData::class.java, ItemCalendarBinding::inflate).create {}.bind { item ->
        with(binding) {
            profileMonthTV.text = "${root.resources.getString(R.string.month)} ${item.month}"
            // The remaining days are 31 minus currentDay. For example, currentDay 10 gives " 21 "
            // followed by the plural form chosen for 21. The text starts with a space.
            profileDaysTV.text = " ${31 - item.currentDay} ${
                root.context.getQuantityStringSafety(
                    R.plurals.day_left,
                    R.string.day_left_single,
                    R.string.day_left_plural,
                    31 - item.currentDay
                )
            }"

            profileCalendar.currentDay = item.currentDay

            // Only the active case changes the badge and the state text. Nothing in this block
            // touches them when isActive is false.
            if (item.isActive) {
                profilePremiumBadge.visibility = View.VISIBLE
                profilePremiumStateTV.setTextColor(
                    ResourcesCompat.getColor(
                        profilePremiumStateTV.resources, R.color.white, profilePremiumStateTV.context?.theme
                    )
                )
                profilePremiumStateTV.setTextId(R.string.active)
            }
        }
    }
}
