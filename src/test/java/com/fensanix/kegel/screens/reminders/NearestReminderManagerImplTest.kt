package com.fensanix.kegel.screens.reminders

import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.TimeZone

/** The next reminder alarm: the earliest session time still ahead, a week on for times already passed or cancelled. */
@RunWith(RobolectricTestRunner::class)
class NearestReminderManagerImplTest {

    private var stored: List<Day>? = null
    private var nearest: Long? = -1L
    private val storage = Proxy.newProxyInstance(Storage::class.java.classLoader, arrayOf(Storage::class.java)) { _, method, args ->
        when (method.name) {
            "getReminders" -> stored
            "setNearestReminder" -> { nearest = args[0] as Long?; Unit }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Storage
    private val manager = NearestReminderManagerImpl(storage)

    private val today = com.fensanix.kegel.views.Day.entries.first {
        it.calendarDay == getCalendarInstanceByLocale().get(Calendar.DAY_OF_WEEK)
    }

    private fun todayAt(hours: Int, minutes: Int, plusDays: Int) = getCalendarInstanceByLocale().apply {
        set(Calendar.HOUR_OF_DAY, hours); set(Calendar.MINUTE, minutes); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_YEAR, plusDays)
    }.timeInMillis

    @Test
    fun passedOrCancelledTimesOfTodayMoveOneWeekOn() {
        manager.update(listOf(Day(0, 0, null, null, null, null, today, id = 1)))
        assertEquals(todayAt(0, 0, plusDays = 7), nearest)

        manager.update(listOf(Day(23, 59, null, null, null, null, today, id = 1, wasFirstReminderCanceled = true)))
        assertEquals(todayAt(23, 59, plusDays = 7), nearest)
    }

    /** A week that starts on Monday; the zone is one where today isn't Sunday. */
    @Test
    @Config(qualifiers = "en-rGB")
    fun aSundayReminderSetOnAWeekdayIsThisComingSunday() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(listOf("UTC", "Pacific/Kiritimati", "Etc/GMT+12").map { TimeZone.getTimeZone(it) }
            .first { Calendar.getInstance(it).get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY })
        try {
            val sunday = com.fensanix.kegel.views.Day.Sunday
            manager.update(listOf(Day(12, 0, null, null, null, null, sunday, id = 1)))
            val daysToSunday = 8 - getCalendarInstanceByLocale().get(Calendar.DAY_OF_WEEK)
            assertEquals(todayAt(12, 0, plusDays = daysToSunday), nearest)
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun nullListFallsBackToStoredRemindersAndEmptyListClearsTheAlarm() {
        stored = listOf(Day(0, 0, null, null, null, null, today, id = 1))
        manager.update(null)
        assertEquals(todayAt(0, 0, plusDays = 7), nearest)

        manager.update(emptyList())
        assertEquals(null, nearest)
    }
}
