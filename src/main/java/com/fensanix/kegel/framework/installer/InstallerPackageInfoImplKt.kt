/*
 * Holds the placeholder installer name used when the platform reports none.
 */
package com.fensanix.kegel.framework.installer

internal const val NOT_FOUND_INSTALLER_NAME = "UNSPECIFIED"
