package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val BILLING_CENTER_CLICKED = "Billing center tapped"
/**
 * These are private to this file, so the same values can be declared again elsewhere in the
 * package.
 */
private const val RESTORE_PURCHASE_TAPPED = "Restore Purchase tapped"
