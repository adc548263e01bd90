/*
 * Declares a suspending entry point that shows a review prompt and returns Ok or Err.
 */
package com.fensanix.kegel.framework.inappreview.controller

import androidx.fragment.app.FragmentActivity
import com.github.michaelbull.result.Result

internal interface InAppReviewController {

    suspend fun showReviewRate(activity: FragmentActivity): Result<Unit, Unit>
}
