/*
 * Schedules and cancels the single EyeContactStepReceiver broadcast through InternalAlamManager.
 * start and cancel build the intent from the same empty extras, request code and receiver, so both
 * address one alarm.
 */
package com.fensanix.kegel.screens.course.practice.step.question

import androidx.core.os.bundleOf
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager

/**
 * Arms one alarm that fires EyeContactStepReceiver [interval] millis from now; start replaces an
 * alarm already armed.
 */
class EyeContactStepAlarmManagerImpl(
    private val kegelAlamManager: InternalAlamManager,
    private val intentFactory: IntentFactory,
) : EyeContactStepAlarmManager {

    override fun start(interval: Long) {
        // Cancelling first keeps at most one alarm pending.
        cancel()
        val intent = intentFactory.getBroadcastIntent(
            extras = bundleOf(),
            requestCode = REQUEST_CODE,
            receiverClass = EyeContactStepReceiver::class.java
        )
        // Uses wall-clock time, so an interval of 60000 fires one minute after start is called.
        kegelAlamManager.setAlarm(System.currentTimeMillis() + interval, intent)
    }

    override fun cancel() {
        // Does nothing when no matching intent exists; otherwise it removes the alarm and cancels
        // the intent too.
        intentFactory.getExistedBroadcastIntentOrNull(
            extras = bundleOf(),
            requestCode = REQUEST_CODE,
            receiverClass = EyeContactStepReceiver::class.java
        )?.let {
            kegelAlamManager.cancel(it)
            it.cancel()
        }
    }

    private companion object {
        const val REQUEST_CODE = 36
    }
}
