/*
 * Shows the trial reminder notification when this receiver fires, but only if the purchase
 * repository reports auto-renew as enabled.
 */
package com.fensanix.kegel.framework.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrialReminderReceiver : BroadcastReceiver(), KoinComponent {

    private val userPurchaseRepository: UserPurchaseRepository by inject()
    private val notificationManager: KegelNotificationManager by inject()

    /**
     * The intent is never read, so every delivered broadcast leads to the same check.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Runs synchronously on the receiver's thread, with no coroutine.
        if (userPurchaseRepository.isPurchaseAutoRenewEnabled()) {
            notificationManager.showTrialReminderNotification(context)
        }
    }
}
