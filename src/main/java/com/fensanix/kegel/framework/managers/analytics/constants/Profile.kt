/*
 * Holds the profile screen and difficulty event names, subscription status labels, and the
 * difficulty direction values.
 */
package com.fensanix.kegel.framework.managers.analytics.constants

object Profile {
    const val PROFILE_SHOWN = "Profile Shown"
    const val PROFILE_SETTINGS_SHOWN = "Profile Settings Shown"
    const val OFFER_BUTTON_IN_PROFILE_TAPPED = "Offer Button In Profile Tapped"
    const val SUBSCRIPTION_STATUS_ACTIVE = "active"
    const val SUBSCRIPTION_STATUS_CANCELED = "canceled"
    const val SUBSCRIPTION_STATUS_INACTIVE = "inactive"
    const val DIFFICULTY_SETTINGS_SHOWN = "Difficulty Settings Shown"
    const val DIFFICULTY_CHANGED = "Difficulty Changed"
    /**
     * Values for the direction of a difficulty change.
     */
    const val LEVEL_UP = "level-up"
    const val LEVEL_DOWN = "level-down"

    /**
     * Reuses the three status constants above, so editing one changes statusName too. There is no
     * toString override, so plain conversion gives "Active", not "active".
     */
    enum class SubscriptionStatus(val statusName: String) {
        Active(SUBSCRIPTION_STATUS_ACTIVE),
        Canceled(SUBSCRIPTION_STATUS_CANCELED),
        Inactive(SUBSCRIPTION_STATUS_INACTIVE)
    }
}
