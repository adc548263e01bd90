/*
 * Two top-level string constants marked internal, so visible only within this module.
 */
package com.fensanix.kegel.framework.di.qualifier.info

internal const val INFO_VIDEO_BUSINESS_EVENT_STORAGE_QUALIFIER = "InfoVideoBusinessEventStorageQualifier"
internal const val INFO_VIDEO_STORAGE_QUALIFIER = "InfoVideoStorageQualifier"
