/*
 * Turns a reminder Day's session time, weekday ordinal and a per-type constant into one integer id
 * by folding them with a multiplier of 31. Day's id getters are the callers. The three types of
 * one session read the same fields and differ only in the constant.
 */
package com.fensanix.kegel.model.reminders

object DayUtils {

    /**
     * A null hour or minute contributes 0 through Kotlin's nullable hashCode. For example, 8:30
     * with ordinal 0 as FirstSessionFirst gives ((8*31+30)*31+0)*31+11111 = 278269.
     */
    fun getUniqueSessionIdByType(day: Day, sessionIdType: SessionIdType): Int {
        return when (sessionIdType) {
            SessionIdType.FirstSessionFirst, SessionIdType.FirstSessionSecond,
            SessionIdType.FirstSessionThird -> getId(
                day.firstSessionHours.hashCode(),
                day.firstSessionMinutes.hashCode(),
                day.day.ordinal,
                sessionIdType.sessionValue
            )

            SessionIdType.SecondSessionFirst, SessionIdType.SecondSessionSecond,
            SessionIdType.SecondSessionThird -> getId(
                day.secondSessionHours.hashCode(),
                day.secondSessionMinutes.hashCode(),
                day.day.ordinal,
                sessionIdType.sessionValue
            )

            SessionIdType.ThirdSessionFirst, SessionIdType.ThirdSessionSecond,
            SessionIdType.ThirdSessionThird -> getId(
                day.thirdSessionHours.hashCode(),
                day.thirdSessionMinutes.hashCode(),
                day.day.ordinal,
                sessionIdType.sessionValue
            )

        }
    }

    private fun getId(
        sessionHoursHashCode: Int,
        sessionMinutesHashCode: Int,
        dayOrdinal: Int,
        sessionValue: Int
    ): Int {
        // Int arithmetic wraps silently if the result overflows.
        return (((sessionHoursHashCode * 31 + sessionMinutesHashCode) * 31 + dayOrdinal) * 31 + sessionValue)
    }

    /**
     * The constant is added last, so ids of the same session and day differ exactly by the
     * difference of their constants.
     */
    enum class SessionIdType(val sessionValue: Int) {
        FirstSessionFirst(11111),
        FirstSessionSecond(39485),
        FirstSessionThird(23619),
        SecondSessionFirst(22222),
        SecondSessionSecond(25682),
        SecondSessionThird(57205),
        ThirdSessionFirst(33333),
        ThirdSessionSecond(36037),
        ThirdSessionThird(26965)
    }

}
