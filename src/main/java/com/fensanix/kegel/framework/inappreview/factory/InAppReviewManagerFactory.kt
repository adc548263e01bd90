/*
 * Declares how a Play in-app review manager is obtained from a context.
 */
package com.fensanix.kegel.framework.inappreview.factory

import android.content.Context
import com.google.android.play.core.review.ReviewManager

interface InAppReviewManagerFactory {

    fun create(context: Context): ReviewManager
}
