/*
 * Builds the reminders item delegate, which shows either the nearest scheduled reminder or a
 * prompt to set one. The set and edit actions both send the same ReminderEvent, wired once at
 * creation. On bind, nearestReminder being null or not decides which controls are visible. The
 * reminder's time is then formatted into clock text and a dated description using the pattern
 * constants at the end.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import android.text.format.DateUtils
import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemKegelRemindersBinding
import com.fensanix.kegel.extensions.format
import com.fensanix.kegel.extensions.is24HourLocale
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.RemindersData
import com.fensanix.kegel.screens.profile.reminder.ReminderActionListener
import java.util.Date

fun getRemindersAdapter(
    onClick: (KegelInteractionEvent) -> Unit
): BindItemBindingDelegate<RemindersData, ItemKegelRemindersBinding> =
    LayoutItemDelegateBinding(
        RemindersData::class.java,
        ItemKegelRemindersBinding::inflate
    ).create {
        binding.reminderView.setActionListener(object : ReminderActionListener {
            override fun onSetClick() {
                onClick(KegelInteractionEvent.ReminderEvent)
            }

            override fun onEditClick() {
                onClick(KegelInteractionEvent.ReminderEvent)
            }
        })
    }.bind { data ->

        with (this@bind.binding.reminderView) {
            // The edit button and alarm group show only when there is a reminder, and the set
            // button only when there is none. Each bind leaves exactly one of these two layouts
            // visible.
            editButton.visibility = if (data.nearestReminder != null) View.VISIBLE else View.GONE
            alarmGroup.visibility = if (data.nearestReminder != null) View.VISIBLE else View.GONE
            setButton.visibility = if (data.nearestReminder == null) View.VISIBLE else View.GONE

            // The let block ends in an assignment and returns Unit, so the elvis branch with
            // schedule_status2 runs only when there is no reminder.
            data.nearestReminder?.let {
                this.setMessage(R.string.schedule_status1)
                val date = Date(it.timeInMillis)
                // In a 12-hour locale, clockAmPm is also filled with the AM/PM marker, because
                // TIME_FORMAT_12 leaves it out.
                clockTime.text = if (context.is24HourLocale()) {
                    date.format(TIME_FORMAT_24)
                } else {
                    clockAmPm.text = date.format(AM_PM_FORMAT)
                    date.format(TIME_FORMAT_12)
                }
                clockDescription.text = when {
                    DateUtils.isToday(it.timeInMillis) -> {
                        this@bind.binding.root.context.getString(R.string.today) +
                                ", " +
                                date.format(DATE_FORMAT_DAY_MONTH_YEAR)
                    }
                    // Shifting back one day and testing for today detects tomorrow. For example, a
                    // reminder at 09:00 tomorrow minus 24 hours falls on today, giving the
                    // tomorrow string, a comma and the date.
                    DateUtils.isToday(it.timeInMillis - DateUtils.DAY_IN_MILLIS) -> {
                        this@bind.binding.root.context.getString(
                            R.string.tomorrow
                        ) + ", " + date.format(DATE_FORMAT_DAY_MONTH_YEAR)
                    }
                    else -> {
                        date.format(DATE_FORMAT_DAY_MONTH_YEAR)
                    }
                }
            } ?: this.setMessage(R.string.schedule_status2)
        }
    }

/**
 * Patterns for the format extension. The 12-hour time drops the marker, which AM_PM_FORMAT
 * supplies separately.
 */
private const val TIME_FORMAT_12 = "hh:mm"
private const val TIME_FORMAT_24 = "HH:mm"
private const val AM_PM_FORMAT = "aa"
private const val DATE_FORMAT_DAY_MONTH_YEAR = "d MMM yyyy"
