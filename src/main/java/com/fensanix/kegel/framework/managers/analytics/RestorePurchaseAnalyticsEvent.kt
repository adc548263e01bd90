/*
 * Restore-purchase analytics strings kept as private top-level constants; because they are
 * file-scoped, KEY_REASON and KEY_EMAIL can reappear in other files without clashing.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val CONNECTION_ERROR_SHOWN = "Connection Error Shown"
private const val RESTORE_PURCHASE_SUCCESS_POPUP = "Restore purchase success PopUp"
private const val KEY_REASON = "reason"
private const val KEY_EMAIL = "email"
