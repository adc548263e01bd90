/*
 * Base for foreground services that show notifications in three timed stages: one at start, one
 * after ten seconds, and one a further hour later. onCreate must run first because it builds the
 * notification manager and storage and writes the service's type into storage.forceScreen.
 * onStartCommand shows the first notification, promotes the service to the foreground and starts
 * the ten-second timer. That timer's finish starts the one-hour timer. Subclasses supply the three
 * stage hooks.
 */
package com.fensanix.kegel.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.storage.AppStorage
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.string.StringFormaterImpl
import com.fensanix.kegel.utils.GsonWrapper

@Suppress("SameParameterValue")
abstract class BaseNotificationService(private val notificationType: String) : Service() {
  private val gsonWrapper = GsonWrapper()
  protected lateinit var notificationManager: KegelNotificationManager
  private lateinit var storage: Storage
  /**
   * This holds whichever countdown is running, so onDestroy cancels only the current stage.
   */
  private var timer: CountDownTimer? = null

  inner class Timer(
    millisInFuture: Long,
    countDownInterval: Long,
    val onTimerFinished: () -> Unit,
  ) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
      onTimerFinished()
    }
  }

  private fun startOneHourTimer() {
    // The one-hour timer ticks every 60 seconds, but onTick does nothing, so only onFinish
    // matters.
    timer = Timer(ONE_HOUR, 60 * ONE_SECOND) {
      doOneHourLeft()
    }.apply {
      start()
    }
  }

  // After ten seconds the next push is shown and the one-hour countdown begins.
  private fun startTenTimer() {
    timer = Timer(TEN_SECONDS, ONE_SECOND) {
      doOnTenSecondsLeft()
      // This replaces the finished ten-second timer in the field with the hour countdown.
      startOneHourTimer()
    }.apply {
      start()
    }
  }

  protected abstract fun doOneHourLeft()

  protected abstract fun foregroundNotification(): Notification

  protected abstract fun doOnTenSecondsLeft()

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    notificationManager = KegelNotificationManagerImpl(
      NotificationManagerImpl(),
      StringFormaterImpl(),
      applicationContext
    )
    storage = AppStorage(applicationContext, gsonWrapper)
    storage.forceScreen = notificationType
  }

  override fun onDestroy() {
    timer?.cancel()
    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // Only "SPECIAL_GIFT_KEY" takes the gift branch; any other type shows the free-access
    // notification.
    if (notificationType == "SPECIAL_GIFT_KEY") {
      notificationManager.showGiftNotificationNow(this, notificationType)
    } else {
      notificationManager.showFreeAccessNotification(this, notificationType)
    }

    startForeground(NOTIFICATION_ID, foregroundNotification())
    startTenTimer()
    // START_NOT_STICKY means the system does not recreate the service after killing it, so pending
    // stages are lost.
    return START_NOT_STICKY
  }
}
