/*
 * Holds up to three nullable session times for one weekday, plus a cancel flag per reminder, and
 * derives three ids per session through DayUtils. The ids are recomputed on every read from the
 * current hours, minutes and weekday. Editing a session time therefore changes that session's ids.
 */
package com.fensanix.kegel.model.reminders

data class Day(
    var firstSessionHours: Int?,
    var firstSessionMinutes: Int?,
    var secondSessionHours: Int?,
    var secondSessionMinutes: Int?,
    var thirdSessionHours: Int?,
    var thirdSessionMinutes: Int?,
    val day: com.fensanix.kegel.views.Day,
    var id: Int,
    var wasFirstReminderCanceled: Boolean = false,
    var wasSecondReminderCanceled: Boolean = false,
    var wasThirdReminderCanceled: Boolean = false
) {

    /**
     * First of three ids for the first session. All three read the same time and weekday and
     * differ only by their SessionIdType constant.
     */
    val firstSessionId: Int
        get() = getSessionId(DayUtils.SessionIdType.FirstSessionFirst)

    val firstSessionSecondId: Int
        get() = getSessionId(DayUtils.SessionIdType.FirstSessionSecond)

    val firstSessionThirdId: Int
        get() = getSessionId(DayUtils.SessionIdType.FirstSessionThird)

    val secondSessionId: Int
        get() = getSessionId(DayUtils.SessionIdType.SecondSessionFirst)

    val secondSessionSecondId: Int
        get() = getSessionId(DayUtils.SessionIdType.SecondSessionSecond)

    val secondSessionThirdId: Int
        get() = getSessionId(DayUtils.SessionIdType.SecondSessionThird)

    val thirdSessionId: Int
        get() = getSessionId(DayUtils.SessionIdType.ThirdSessionFirst)

    val thirdSessionSecondId: Int
        get() = getSessionId(DayUtils.SessionIdType.ThirdSessionSecond)

    val thirdSessionThirdId: Int
        get() = getSessionId(DayUtils.SessionIdType.ThirdSessionThird)

    companion object {
        // Is private and an extension so each getter can call it on this. It only delegates to
        // DayUtils.
        private fun Day.getSessionId(sessionIdType: DayUtils.SessionIdType): Int =
            DayUtils.getUniqueSessionIdByType(this, sessionIdType)
    }

}
