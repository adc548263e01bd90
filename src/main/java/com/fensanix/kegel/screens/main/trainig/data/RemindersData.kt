/*
 * Holds the nearest reminder as a nullable Calendar, so it may be absent.
 */
package com.fensanix.kegel.screens.main.trainig.data

import java.util.Calendar

data class RemindersData(
    val nearestReminder: Calendar?
)
