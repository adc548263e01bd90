/*
 * Private constants for the plan opened event name and its payload key.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val PLAN_OPENED = "Plan Opened"

private const val AVAILABLE_FEATURES = "available features"
