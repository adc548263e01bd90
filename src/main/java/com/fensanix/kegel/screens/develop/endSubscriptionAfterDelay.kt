/*
 * Simulates subscription expiry: after waiting one minute it clears the active purchases flag and,
 * only if still attached to an activity, shows a toast.
 */
package com.fensanix.kegel.screens.develop

import android.widget.Toast

import kotlinx.coroutines.delay

internal suspend fun DevelopFragment.endSubscriptionAfterDelay() {
    // Мок окончания подписки через минуту
    delay(60_000)
    storage.hasActivePurchases = false
    activity?.let { activity ->
        Toast.makeText(activity, "Subscription ended", Toast.LENGTH_SHORT).show()
    }
}
