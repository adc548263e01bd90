/*
 * Holds two private string constants, visible only within this file.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val AVAILABLE_FEATURES = "available features"

private const val PLAN_OPENED = "Plan Opened"
