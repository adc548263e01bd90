/*
 * Contract for loading exercise sessions: the first one, one by date, or all three of a day.
 */
package com.fensanix.kegel.framework.managers.training

import com.fensanix.kegel.model.Session

interface TrainingManager {

    fun getFirstSession(): Session
    fun getSessionByDate(month: Int, day: Int, session: Int): Session
    fun getAllSessionForToday(month: Int, day: Int): Map<Int, Session>
}
