/*
 * Turns the callback chain of the Play review API into one suspending call. It checks Google
 * service availability, requests ReviewInfo from a newly created ReviewManager and hands that
 * ReviewInfo to the launcher. The coroutine then resumes with whichever result the chain ends in.
 */
package com.fensanix.kegel.framework.inappreview.controller

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fensanix.kegel.domain.usecase.google.GetGoogleAvailabilityUseCase
import com.fensanix.kegel.framework.inappreview.InAppReviewLauncher
import com.fensanix.kegel.framework.inappreview.factory.InAppReviewManagerFactory
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InAppReviewControllerImpl(
    private val inAppReviewLauncher: InAppReviewLauncher,
    private val inAppReviewManagerFactory: InAppReviewManagerFactory,
    private val getGoogleAvailabilityUseCase: GetGoogleAvailabilityUseCase,
) : InAppReviewController {

    override suspend fun showReviewRate(activity: FragmentActivity): Result<Unit, Unit> {
        return suspendCancellableCoroutine { continuation ->
            val context: Context = activity
            // When services are unavailable, the Play APIs are never touched and the call resumes
            // with Err at once.
            val isGoogleServiceAvailable: Boolean = getGoogleAvailabilityUseCase(context)

            if (isGoogleServiceAvailable) {
                val reviewManager: ReviewManager = inAppReviewManagerFactory.create(context)
                val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()

                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The result is read only after isSuccessful is true, and a failed request
                        // resumes with Err instead.
                        val reviewInfo = task.result
                        // The same reviewManager that produced reviewInfo is passed on, and the
                        // launcher's Ok or Err becomes this function's return value.
                        inAppReviewLauncher.showReviewRate(reviewManager, activity, reviewInfo) { result ->
                            continuation.resume(result)
                        }
                    } else {
                        continuation.resume(Err(Unit))
                    }
                }
            } else {
                continuation.resume(Err(Unit))
            }
        }
    }
}
