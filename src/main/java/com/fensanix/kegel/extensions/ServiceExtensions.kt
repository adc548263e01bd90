/*
 * Starts a Service in the foreground. From API 30 it passes FOREGROUND_SERVICE_TYPE_MANIFEST so
 * the manifest-declared types apply; before that it uses the two-argument call.
 */
package com.fensanix.kegel.extensions

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build

fun Service.startForegroundWithManifestType(id: Int, notification: Notification) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)  {
        startForeground(id, notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
    } else {
        startForeground(id, notification)
    }
}
