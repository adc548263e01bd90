/*
 * Free-access variant whose type "FREE_ACCESS_KEY" sends onStartCommand to
 * showFreeAccessNotification. The later stages call the same method, with PushTenSeconds or
 * PushOneHour marking which stage is shown, while the foreground notification comes from
 * getFreeAccessNotificationNow.
 */
package com.fensanix.kegel.services

import android.app.Notification
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl

class TryVibroService : BaseNotificationService("FREE_ACCESS_KEY") {

  override fun doOneHourLeft() {
    notificationManager.showFreeAccessNotification(
      this,
      "FREE_ACCESS_KEY",
      KegelNotificationManagerImpl.PushType.PushOneHour
    )
  }

  override fun foregroundNotification(): Notification =
    notificationManager.getFreeAccessNotificationNow(this, "FREE_ACCESS_KEY")

  override fun doOnTenSecondsLeft() {
    notificationManager.showFreeAccessNotification(
      this,
      "FREE_ACCESS_KEY",
      KegelNotificationManagerImpl.PushType.PushTenSeconds
    )
  }
}
