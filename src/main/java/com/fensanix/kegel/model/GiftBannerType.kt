/*
 * Lists four gift banner kinds as plain constants that carry no data.
 */
package com.fensanix.kegel.model

enum class GiftBannerType {
    SEVEN_DAYS,
    SPECIAL_GIFT,
    THIRTY_DAYS,
    THIRTY_DAYS_SCHEMA
}
