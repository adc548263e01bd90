package com.fensanix.kegel.screens.reminders

import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Calendar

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

    @Test
    fun nullListFallsBackToStoredRemindersAndEmptyListClearsTheAlarm() {
        stored = listOf(Day(0, 0, null, null, null, null, today, id = 1))
        manager.update(null)
        assertEquals(todayAt(0, 0, plusDays = 7), nearest)

        manager.update(emptyList())
        assertEquals(null, nearest)
    }
}
