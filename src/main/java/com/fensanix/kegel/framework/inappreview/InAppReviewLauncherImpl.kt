/*
 * Launches the Play in-app review flow on an activity and judges whether the review screen
 * actually appeared. Before launching, it clears a shown flag and attaches a lifecycle observer
 * whose onPause sets that flag. When the launch task completes, it detaches the observer and
 * reports Ok only if the task succeeded and the flag was set.
 */
package com.fensanix.kegel.framework.inappreview

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fensanix.kegel.common.logs.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class InAppReviewLauncherImpl(
    private val logcatDebugLogger: Logger
) : InAppReviewLauncher {

    /**
     * The instance owns a single flag and a single observer, so every call to showReviewRate
     * resets and reuses the same state.
     */
    private var wasPlayReviewShown: Boolean = false

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        // The review screen covering the activity pauses it, which marks the review as shown.
        override fun onPause(owner: LifecycleOwner) {
            wasPlayReviewShown = true
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }

    override fun showReviewRate(
        reviewManager: ReviewManager,
        activity: FragmentActivity,
        reviewInfo: ReviewInfo,
        resultCallBack: (Result<Unit, Unit>) -> Unit,
    ) {
        logcatDebugLogger.log("dev-> InAppReviewLauncher: Launch Google Play Review Screen")
        // Cleared first so that a pause left over from an earlier launch cannot make this launch
        // look shown.
        wasPlayReviewShown = false
        // Attached before launchReviewFlow so that a pause caused by the review screen is not
        // missed.
        activity.lifecycle.addObserver(lifecycleObserver)

        val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
        // Also runs on failure, so the callback is delivered exactly once.
        flow.addOnCompleteListener { completedTask: Task<Void?> ->
            activity.lifecycle.removeObserver(lifecycleObserver)

            // If the task succeeds but the activity never paused, the result is Err, and a failed
            // task after a pause is also Err.
            if (completedTask.isSuccessful && wasPlayReviewShown) {
                resultCallBack.invoke(Ok(Unit))
            } else {
                resultCallBack.invoke(Err(Unit))
            }
        }
    }

}
