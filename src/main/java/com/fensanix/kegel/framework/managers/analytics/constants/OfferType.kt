/*
 * Holds the two offer type labels, trial and regular.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object OfferType {
    const val TRIAL = "trial"
    const val REGULAR = "regular"
}
