/*
 * Billing constants: week counts that turn a price into a weekly amount, agreement period labels
 * and a screen-shown analytics threshold.
 */
package com.fensanix.kegel.base.billing

const val PERIOD_4_WEEKS = 4.0f
const val PERIOD_12_WEEKS = 12.0f
const val PERIOD_48_WEEKS = 48.0f

const val PRODUCT_PERIOD_1_YEAR = "1"
const val PRODUCT_PERIOD_1_MONTH = "1"
const val PRODUCT_PERIOD_3_MONTH = "3"

const val BILLING_SEND_SCREEN_SHOWN_ANALYTICS_THRESHOLD_MS = 500L
