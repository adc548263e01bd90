/*
 * Captures List<Day> for Gson; it describes the same type as RemindersType.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.reminders.Day
import com.google.gson.reflect.TypeToken

class RemindersFlowType : TypeToken<List<Day>>()
