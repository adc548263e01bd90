/*
 * Supplies review managers by delegating to the Play library's factory, so callers can swap in
 * another implementation.
 */
package com.fensanix.kegel.framework.inappreview.factory

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewManagerFactoryImpl : InAppReviewManagerFactory {

    override fun create(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }
}
