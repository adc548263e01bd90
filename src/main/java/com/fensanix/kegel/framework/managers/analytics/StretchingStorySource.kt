/*
 * Marker type with no members, implemented by StretchingTutorialSource for event sources.
 */
package com.fensanix.kegel.framework.managers.analytics

interface StretchingStorySource
