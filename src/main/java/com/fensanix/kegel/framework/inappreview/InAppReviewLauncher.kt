/*
 * Declares a callback-based step that runs the Play review flow for an already obtained ReviewInfo
 * and reports Ok or Err with no payload.
 */
package com.fensanix.kegel.framework.inappreview

import androidx.fragment.app.FragmentActivity
import com.github.michaelbull.result.Result
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal interface InAppReviewLauncher {

    fun showReviewRate(
        reviewManager: ReviewManager,
        activity: FragmentActivity,
        reviewInfo: ReviewInfo,
        resultCallBack: (Result<Unit, Unit>) -> Unit,
    )
}
