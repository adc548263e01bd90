/*
 * Tags billing screen variants with fixed numeric ids for analytics.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * Ids are stored values, not ordinals, so reordering entries keeps each id.
 */
enum class BillingScreenAnalyticsType(val id: Int) {
    Base(1),
    DarkPayFull(8),
    DarkTrial(9),
    HybridDark(10),
    SevenDaysTrialImage(11),
    SevenDaysTrialVideo(12),
    ThirtyDaysTrialImage(13),
    ThirtyDaysTrialVideo(14),
    GiftSchemaBilling(15),
}
