/*
 * Ties each gift offer to an image, a title string, billing file names, a notification delay and a
 * free-day count. The billing file names are read by index from billingData and
 * billingRequestData: index 0 goes to SEVEN_DAYS_GIFT and index 1 to THIRTY_DAYS_GIFT.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.R
import com.fensanix.kegel.screens.trainingchecklist.billingData
import com.fensanix.kegel.screens.trainingchecklist.billingRequestData

enum class GiftBillingMediaType(
    val giftImage: Int,
    val title: Int,
    val billingFileName: String,
    val billingRequestFileType: String,
    val notificationDelayTime: Int,
    val daysFree: Int
) {
    /**
     * The as String casts run when the enum is first initialised, so a list with too few entries
     * or a non-String entry throws at that point.
     */
    SEVEN_DAYS_GIFT(
        R.drawable.is_gift_billing,
        R.string.x_days_free,
        billingFileName = billingData[0] as String,
        billingRequestFileType = billingRequestData[0] as String,
        notificationDelayTime = 5,
        daysFree = 7
    ),
    THIRTY_DAYS_GIFT(
        R.drawable.ic_gift_trial_30_day,
        R.string.x_days_free,
        billingFileName = billingData[1] as String,
        billingRequestFileType = billingRequestData[1] as String,
        notificationDelayTime = 28,
        daysFree = 30
    )
}
