/*
 * Maps a Day's stored ids to alarm ids for each of its three sessions, always in first, second,
 * third order. The All methods return all three ids; the others pass them through
 * computeSessionIds, which keeps one or all three depending on the repeated-reminders setting.
 */
package com.fensanix.kegel.framework.provider.reminders

import com.fensanix.kegel.domain.usecase.reminders.GetIsRepeatedRemindersEnabledUseCase
import com.fensanix.kegel.model.reminders.Day

class RemindersAlarmIdProviderImpl(
    private val getIsRepeatedRemindersEnabledUseCase: GetIsRepeatedRemindersEnabledUseCase
) : RemindersAlarmIdProvider {

    override fun getFirstSessionAlarmIds(day: Day): Array<Int> {
        return getFirstSessionAlarmAllIds(day = day).computeSessionIds()
    }

    override fun getSecondSessionAlarmIds(day: Day): Array<Int> {
        return getSecondSessionAlarmAllIds(day = day).computeSessionIds()
    }

    override fun getThirdSessionAlarmIds(day: Day): Array<Int> {
        return getThirdSessionAlarmAllIds(day = day).computeSessionIds()
    }

    override fun getFirstSessionAlarmAllIds(day: Day): Array<Int> {
        return arrayOf(day.firstSessionId, day.firstSessionSecondId, day.firstSessionThirdId)
    }

    override fun getSecondSessionAlarmAllIds(day: Day): Array<Int> {
        return arrayOf(day.secondSessionId, day.secondSessionSecondId, day.secondSessionThirdId)
    }

    override fun getThirdSessionAlarmAllIds(day: Day): Array<Int> {
        return arrayOf(day.thirdSessionId, day.thirdSessionSecondId, day.thirdSessionThirdId)
    }


    // Without repeated reminders only the first alarm of a session is kept.
    private fun Array<Int>.computeSessionIds(): Array<Int> {
        // The setting is read through the use case on every call, so a change takes effect on the
        // next lookup without rebuilding this provider.
        return if (getIsRepeatedRemindersEnabledUseCase()) {
            this
        } else {
            // e.g. [5, 6, 7] becomes [5].
            take(1).toTypedArray()
        }
    }
}
