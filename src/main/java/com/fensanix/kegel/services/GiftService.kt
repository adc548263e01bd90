/*
 * Gift variant whose every stage shows a gift notification keyed "SPECIAL_GIFT_KEY". This matches
 * the type passed to the base class, so onStartCommand takes the gift branch.
 */
package com.fensanix.kegel.services

import android.app.Notification

class GiftService : BaseNotificationService("SPECIAL_GIFT_KEY") {
  override fun doOneHourLeft() {
    notificationManager.showGiftNotificationOneHour(this, "SPECIAL_GIFT_KEY")
  }

  override fun foregroundNotification(): Notification =
    notificationManager.getGiftNotificationNow(this, "SPECIAL_GIFT_KEY")

  override fun doOnTenSecondsLeft() {
    notificationManager.showGiftNotificationTenSeconds(this, "SPECIAL_GIFT_KEY")
  }
}
