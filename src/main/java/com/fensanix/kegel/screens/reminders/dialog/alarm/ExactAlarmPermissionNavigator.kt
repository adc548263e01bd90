/*
 * Opens the system settings screen where the user can let this app schedule exact alarms, started
 * as a new task.
 */
package com.fensanix.kegel.screens.reminders.dialog.alarm

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.goToExactAlarmPermissionScreen() {
	val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
	val uri = Uri.parse("package:${this.packageName}")
	intent.data = uri
	intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
	this.startActivity(intent)
}
