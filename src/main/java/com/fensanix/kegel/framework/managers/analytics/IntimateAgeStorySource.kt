/*
 * Sealed marker type for story sources, so its implementations must live in this module and
 * package.
 */
package com.fensanix.kegel.framework.managers.analytics

sealed interface IntimateAgeStorySource
