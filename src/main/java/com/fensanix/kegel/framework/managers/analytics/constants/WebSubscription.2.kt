package com.fensanix.kegel.framework.managers.analytics.constants

const val KEY_WEB_SUBSCRIPTION_ACTIVE = "active"
const val KEY_WEB_SUBSCRIPTION_FULL_ACCESS = "full access"
const val KEY_WEB_SUBSCRIPTION_NONE = "none"
const val KEY_WEB_SUBSCRIPTION_EXPIRED_AT = "expired_at"
const val KEY_WEB_SUBSCRIPTION_STARTED_AT = "started_at"
const val KEY_WEB_SUBSCRIPTION_ACCESSIBLE_CATEGORIES = "accessible_categories"
const val KEY_WEB_SUBSCRIPTION_ACCESSIBLE_COURSES = "accessible_courses"

/**
 * These keys contain spaces, unlike the snake_case keys above; keep each string exactly as
 * written.
 */
const val KEY_FAILURE_NAME = "failure name"
const val KEY_FAILURE_MESSAGE = "failure message"
const val KEY_STATUS_CODE = "status code"
const val KEY_ERROR_BODY = "error body"
