/*
 * Extension helpers on Context that check whether the app may post notifications and open the
 * system notification settings screen for this package. checkNotificationPermissionGranted is
 * built on checkPermissions. areGlobalNotificationsEnabled asks NotificationManagerCompat
 * separately, so a caller needs both checks to know notifications will show.
 */
package com.fensanix.kegel.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Returns false at the first permission that is not granted and true once all are granted, so an
 * empty array gives true.
 */
fun Context.checkPermissions(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

fun Context.checkNotificationPermissionGranted(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions it counts
    // as granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        checkPermissions(
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            )
        )
    } else {
        true
    }
}

fun Context.areGlobalNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

fun Context.openRequireAppPermission() {
    // Cover all the cases for opening permission
    val intent =
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // NEW_TASK lets this start from a Context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
            putExtra("package", packageName)
        }
    startActivity(intent)
}
