/*
 * File-private names for connection-error sub-info events and a user-not-found event, plus the
 * failure-name and reason payload keys.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val KEY_FAILURE_NAME = "Failure name"
/**
 * The dash in these names is a non-breaking hyphen, not an ASCII one, so comparing against text
 * typed with a plain hyphen will not match.
 */
private const val CONNECTION_ERROR_SUB_INFO_SHOWN_NAME = "Connection Error Sub‑Info Shown"
private const val CONNECTION_ERROR_SUB_INFO_RETRY_TAPPED = "Connection Error Sub‑Info Retry Tapped"
private const val CONNECTION_ERROR_SUB_INFO_SUPPORT_TAPPED = "Connection Error Sub‑Info Support Tapped"
private const val SUB_INFO_USER_NOT_FOUND = "Sub‑Info User Not Found"
private const val KEY_REASON = "Reason"
