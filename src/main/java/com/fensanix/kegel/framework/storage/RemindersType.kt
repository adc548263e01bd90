/*
 * Captures List<Day> so Gson builds Day objects instead of untyped maps.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.reminders.Day
import com.google.gson.reflect.TypeToken

class RemindersType : TypeToken<List<Day>>()
